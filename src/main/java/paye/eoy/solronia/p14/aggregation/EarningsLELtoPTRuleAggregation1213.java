/*
 * Applies the rule to categories A, D, E, J, L, N, O, Q and R in every tax year that
 * TaxYear.allActive returns.
 */
package paye.eoy.solronia.p14.aggregation;

import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class EarningsLELtoPTRuleAggregation1213 extends EarningsLELtoPTRuleAggregation {

	protected String getTableCodes()
	{
		return "ADEJLNOQR";
	}

	final protected  ActiveTaxYear[] getApplicableTaxYears() {
		return TaxYear.allActive();
	}
}
