/*
 * Applies the total contributions rule in every active tax year, and answers true when the base
 * class asks whether a value is included in the total.
 */
package paye.eoy.bizrules.p14.br0506;

import paye.eoy.bizrules.p14.parttotals.AbstractTotalContributions;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class TotalContributionsRuleB extends AbstractTotalContributions {
	@Override
	protected boolean isValueIncludeInTotal() {
		return true;
	}

	protected ActiveTaxYear[] getApplicableTaxYears() {
		return TaxYear.allActive();
	}

}
