package paye.eoy.bizrules.p35.br1213;

import paye.eoy.bizrules.p35.br0809.AbstractECONRequiredRule;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

/**
 * This rule handles DELNO.
 */
public class ECONRequiredRule extends AbstractECONRequiredRule {

    @Override
    protected String getTableCodes() {
        // Only the single table code DELNO is returned to the base rule.
        return "DELNO";
    }

    /**
     * @return the active Tax years as an array
     */
    protected ActiveTaxYear[] getApplicableTaxYears() {
        return TaxYear.allActive();
    }
}
