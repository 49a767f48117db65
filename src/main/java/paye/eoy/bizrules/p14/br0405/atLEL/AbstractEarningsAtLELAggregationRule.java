package paye.eoy.bizrules.p14.br0405.atLEL;

import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.eoy.solronia.p14.aggregation.AbstractAggregationRule;
import paye.eoy.types.Nic;

/**
 * For the categories of getTableCodes(), a NIC row with earnings above the LEL must have earnings
 * at the LEL: raised as "8" when lines B or C are above zero and line A is not.
 */
public abstract class AbstractEarningsAtLELAggregationRule extends AbstractAggregationRule {

	public static final String NO_EARNINGS_AT_LEL = "8";

	private final String[] subcodes = { NO_EARNINGS_AT_LEL };

	public AbstractEarningsAtLELAggregationRule() {
		setRuleName("EarningsAtLELRule");
	}

	protected abstract String getTableCodes();

	/**
	 * A further check of the row.
	 */
	protected abstract void processLocalRule(Nic nic);

	@Override
	public String[] getSubcodes() {
		return subcodes;
	}

	@Override
	protected void processRule(Nic nic) {
		boolean aboveLEL = nic.getContributionLineB().compareTo(BigDecimalUtil.ZERO) > 0
				|| nic.getContributionLineC().compareTo(BigDecimalUtil.ZERO) > 0;
		if (getTableCodes().indexOf(nic.getNiCategory().charValue()) != -1 && aboveLEL
				&& nic.getContributionLineA().compareTo(BigDecimalUtil.ZERO) <= 0) {
			raiseError(NO_EARNINGS_AT_LEL, nic.getContributionLineA());
		}
		processLocalRule(nic);
	}

	@Override
	protected void initializeLocalValueBindings() {
	}

	@Override
	protected void localReset() {
	}

	@Override
	protected void initializeEventBindings() {
	}
}
