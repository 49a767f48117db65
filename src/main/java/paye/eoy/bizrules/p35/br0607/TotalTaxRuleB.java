/*
 * Sets up the total-tax rule for every active tax year, binding no local values and supplying no
 * extra tax advances.
 */
package paye.eoy.bizrules.p35.br0607;

import java.math.BigDecimal;

import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.eoy.bizrules.p35.AbstractTotalTaxRule;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public final class TotalTaxRuleB extends AbstractTotalTaxRule {


    @Override
    protected void initializeLocalValueBindings() {
    }

    @Override
    protected ActiveTaxYear[] getApplicableTaxYears() {
        return TaxYear.allActive();
    }

    /**
     * Always returns zero, so this hook contributes no amount to whatever the base rule computes
     * with it.
     */
    @Override
    protected BigDecimal additionalTaxAdvances() {
        return BigDecimalUtil.ZERO;
    }
}
