package paye.eoy.bizrules.p35.br0910;

import java.math.BigDecimal;

import paye.eoy.bizrules.p35.AbstractIncentivePaymentRule;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public final class IncentivePaymentRule0910 extends AbstractIncentivePaymentRule {

    /**
     * Returned by getMaxValue. It is built from a string so the value is exactly 825.00, with
     * scale 2.
     */
    private static BigDecimal EIGHT_HUNDRED_AND_TWENTYFIVE_QUID = new BigDecimal("825.00");

    /**
     * @return The amount 825.00.
     */
    protected BigDecimal getMaxValue() {
        return EIGHT_HUNDRED_AND_TWENTYFIVE_QUID;
    }

    /**
     * @return The tax years for which the rule is active.
     */
    @Override
    protected ActiveTaxYear[] getApplicableTaxYears() {
        return TaxYear.allActive();
    }

}
