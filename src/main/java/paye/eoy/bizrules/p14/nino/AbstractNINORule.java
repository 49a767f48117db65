/*
 * Checks the NINO of each original or amended P14. Value binding feeds the NINO through setNino,
 * and processRule then asks the subclass's checker for its first fault and raises that as the
 * subcode. The subclass chooses the applicable tax years and the checker.
 */
package paye.eoy.bizrules.p14.nino;

import paye.channel.SubmissionChannel;
import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.multiyear.ActiveTaxYear;

/**
 * The NINO of each P14 must pass the checker that ninoChecker() gives for it; a format fault on a
 * paper return is raised as "paper format".
 */
public abstract class AbstractNINORule extends AbstractPAYEBusinessRule {

	private static final String P14_NINO = "/IRenvelope/EndOfYearReturn/P14/NINO";
	private static final String P14_AMENDED_NINO = "/IRenvelope/EndOfYearReturn/P14Amended/NINO";

	private final String[] subcodes = { "length", "format", "paper format", "blank", "suffix", "prefix" };

	/**
	 * Set by either binding path and read by the next processRule call.
	 */
	private String nino;

	public AbstractNINORule() {
		setRuleName("NINORule");
	}

	@Override
	protected abstract ActiveTaxYear[] getApplicableTaxYears();

	protected abstract NINOChecker ninoChecker(String nino);

	@Override
	public String[] getSubcodes() {
		return subcodes;
	}

	@Override
	protected String[] getInvocationPoints() {
		return new String[] { P14_NINO, P14_AMENDED_NINO };
	}

	@Override
	protected void initializeValueBindings() {
		getValueBinder().add(P14_NINO, "nino");
		getValueBinder().add(P14_AMENDED_NINO, "nino");
	}

	@Override
	protected void initializeEventBindings() {
	}

	public void setNino(String nino) {
		this.nino = nino;
	}

	@Override
	public void processRule() {
		String subcode = ninoChecker(nino).check();
		// Only "format" is renamed: with the base check(), "AB12345CD" fails the pattern at its
		// seventh character and becomes "paper format" on paper.
		if ("format".equals(subcode) && getSubmissionChannel() == SubmissionChannel.Paper) {
			subcode = "paper format";
		}
		// Null from the checker means no fault, so nothing is raised.
		if (subcode != null) {
			raiseError(subcode, nino);
		}
	}
}
