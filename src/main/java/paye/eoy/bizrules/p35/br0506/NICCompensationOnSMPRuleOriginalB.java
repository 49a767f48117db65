/*
 * Runs the SMP compensation rule in every active tax year, with the extra zero-constraint check
 * switched off.
 */
package paye.eoy.bizrules.p35.br0506;

import java.math.BigDecimal;

import paye.eoy.bizrules.p35.AbstractNICCompensationOnSMPRuleOriginal;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public final class NICCompensationOnSMPRuleOriginalB extends AbstractNICCompensationOnSMPRuleOriginal {

    /**
     * The empty body checks neither smpRecovered nor smpCompensation, whatever their values.
     */
    @Override
    protected void extraZeroConstraintCheck(BigDecimal smpRecovered, BigDecimal smpCompensation) {
        // Do nothing
    }


    /**
     * @return the active tax years as an array
     */
    protected ActiveTaxYear[] getApplicableTaxYears() {
        return TaxYear.allActive();
    }
}
