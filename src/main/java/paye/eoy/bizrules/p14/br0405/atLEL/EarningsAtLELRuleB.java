/*
 * Sets the earnings-at-LEL rule to run in every active tax year, returning X as the NI category
 * string the base class asks for.
 */
package paye.eoy.bizrules.p14.br0405.atLEL;

import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class EarningsAtLELRuleB extends AbstractEarningsAtLELRule {
	protected String getNICategoriesForWhichValueMustBeZero()
	{
		return "X";
	}
	
    protected ActiveTaxYear[] getApplicableTaxYears() {
        return TaxYear.allActive();
    }
}
