/*
 * Final subclass that applies the total contributions payable rule to every active tax year, with
 * an empty local processing step.
 */
package paye.eoy.bizrules.p14.br0506;

import paye.eoy.bizrules.p14.nic.AbstractTotalContributionsPayableRule;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public final class TotalContributionsPayableRuleB extends
		AbstractTotalContributionsPayableRule {

	protected ActiveTaxYear[] getApplicableTaxYears() {
		return TaxYear.allActive();
	}

	public void processLocalRule() {
	}

}
