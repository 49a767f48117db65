/*
 * Configures an earnings-at-LEL aggregation rule to run in every active tax year, for the table
 * codes given as letters in one string, and adds no step of its own for each Nic.
 */
package paye.eoy.bizrules.p14.br0405.atLEL;

import paye.eoy.types.Nic;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class EarningsAtLELRuleAggregationC extends
		AbstractEarningsAtLELAggregationRule {
        
	protected ActiveTaxYear[] getApplicableTaxYears() {
		return TaxYear.allActive();
	}

	@Override
	protected String getTableCodes() {
		return "ADJLNQR";
	}

	@Override
	protected void processLocalRule(Nic nic) {
		
	}

}
