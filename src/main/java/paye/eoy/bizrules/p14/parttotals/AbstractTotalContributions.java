/*
 * Supplies the paths and error code for a part-total check whose summing and comparison live in
 * AbstractTotalRule. Every NIC TotalContributions under original and amended P14s is bound to
 * "value", and each part total to "suppliedTotal". A mismatch is reported with "bad total".
 */
package paye.eoy.bizrules.p14.parttotals;

import paye.eoy.bizrules.qs3.AbstractTotalRule;

/**
 * The part total of contributions must equal the sum of the total contributions (employee's and
 * employer's) of the NIC rows of the P14s.
 */
public abstract class AbstractTotalContributions extends AbstractTotalRule {

	public static final String BAD_TOTAL = "bad total";

	private static final String EOY = "/IRenvelope/EndOfYearReturn";

	public AbstractTotalContributions() {
		setRuleName("TotalContributionsRule");
	}

	@Override
	protected String getErrorCode() {
		return BAD_TOTAL;
	}

	@Override
	protected String[] getInvocationPoints() {
		return new String[] {EOY + "/PartTotals/TotalContributions", EOY + "/PartTotalsAmended/TotalContributions"};
	}

	@Override
	protected void initializeValueBindings() {
		// Rows from both kinds of P14 feed the same "value" binding.
		getValueBinder().add(EOY + "/P14/NIC/TotalContributions", "value");
		getValueBinder().add(EOY + "/P14Amended/NIC/TotalContributions", "value");
		getValueBinder().add(EOY + "/PartTotals/TotalContributions", "suppliedTotal");
		getValueBinder().add(EOY + "/PartTotalsAmended/TotalContributions", "suppliedTotal");
	}

	@Override
	protected void initializeErrorBindings() {
		// Document errors of the supplied total are routed to handleError.
		getErrorBinder().add(EOY + "/PartTotals/TotalContributions", "handleError");
		getErrorBinder().add(EOY + "/PartTotalsAmended/TotalContributions", "handleError");
	}
}
