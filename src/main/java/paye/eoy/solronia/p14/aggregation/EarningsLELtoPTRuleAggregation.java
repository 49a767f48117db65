/*
 * Raises the PT_TO_UAP_ZERO error for a NIC record of a listed category whose contribution line C
 * is positive while line B is zero or less; subclasses list the categories.
 */
package paye.eoy.solronia.p14.aggregation;

import java.math.BigDecimal;

import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.eoy.types.Nic;

public abstract class EarningsLELtoPTRuleAggregation extends AbstractAggregationRule{
	public static final String PT_TO_UAP_ZERO = "PT to UAP zero";

	private final String[] subcodes = { PT_TO_UAP_ZERO };

	public String[] getSubcodes() {
		return subcodes;
	}

	public EarningsLELtoPTRuleAggregation()
	{
		setRuleName("EarningsLELtoPTRule");
	}

	protected void processRule(Nic nic) {
		BigDecimal aboveET = nic.getContributionLineC();
		BigDecimal lelToEt = nic.getContributionLineB();

		// Line B is read last, so it must be non-null once the earlier tests pass. Example with
		// codes "ADEJLNOQR": category 'A' with C=50.00 and B=0 raises the error with value 0,
		// while category 'B' never does.
		if (getTableCodes().indexOf(nic.getNiCategory().charValue()) != -1 &&
				aboveET != null &&
				aboveET.compareTo(BigDecimalUtil.ZERO) > 0 &&
				lelToEt.compareTo(BigDecimalUtil.ZERO) <= 0
		) {
			raiseError(PT_TO_UAP_ZERO, lelToEt);
		}// end if
	}// end method

	protected abstract String getTableCodes();

	final protected void initializeLocalValueBindings() {
	}

	final protected void initializeEventBindings() {

	}

	protected void localReset() {
	}
}
