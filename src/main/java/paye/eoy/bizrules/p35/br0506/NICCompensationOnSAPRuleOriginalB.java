/*
 * Runs the SAP compensation rule in every active tax year, with its extra SAP check turned into a
 * no-op.
 */
package paye.eoy.bizrules.p35.br0506;

import java.math.BigDecimal;

import paye.eoy.bizrules.p35.AbstractNICCompensationOnSAPRuleOriginal;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public final class NICCompensationOnSAPRuleOriginalB extends AbstractNICCompensationOnSAPRuleOriginal {


    /**
     * The empty body puts no further constraint on sap or sapCompensation, whatever their values.
     */
    @Override
    protected void sapChecker(BigDecimal sap, BigDecimal sapCompensation) {
        // do nothing
    }

    /**
     * @return the active Tax years as an array
     */
    protected ActiveTaxYear[] getApplicableTaxYears() {
        return TaxYear.allActive();
    }

}
