package paye.eoy.bizrules.p35;

import paye.eoy.solronia.AbstractPAYEBusinessRule;

/**
 * Reads the end-of-year summary answer and the P38A declaration of the P35 checklist, for
 * subclasses to check against each other; both are null when absent. The rule also raises the
 * document errors of the declaration.
 */
public abstract class AbstractP38ADeclarationRule extends AbstractPAYEBusinessRule {

	private static final String P35 = "/IRenvelope/EndOfYearReturn/P35/CheckList";
	private static final String P35_AMENDED = "/IRenvelope/EndOfYearReturn/P35Amended/CheckList";

	private final String[] subcodes = { "value", "mandatory", "blank" };

	protected String completedEndOfYearSummary;
	protected String p38ADeclaration;

	public AbstractP38ADeclarationRule() {
		setRuleName("P38ADeclarationRule");
	}

	@Override
	public String[] getSubcodes() {
		return subcodes;
	}

	@Override
	protected String[] getInvocationPoints() {
		return new String[] { P35, P35_AMENDED };
	}

	@Override
	protected void initializeValueBindings() {
		for (String checkList : new String[] { P35, P35_AMENDED }) {
			getValueBinder().add(checkList + "/CompletedEndOfYearSummary", "completedEndOfYearSummary");
			getValueBinder().add(checkList + "/P38ADeclaration", "p38ADeclaration");
		}
	}

	@Override
	protected void initializeEventBindings() {
	}

	@Override
	protected void initializeErrorBindings() {
		getErrorBinder().add(P35 + "/P38ADeclaration", "handleError");
		getErrorBinder().add(P35_AMENDED + "/P38ADeclaration", "handleError");
	}

	public void setCompletedEndOfYearSummary(String completedEndOfYearSummary) {
		this.completedEndOfYearSummary = completedEndOfYearSummary;
	}

	public void setP38ADeclaration(String p38aDeclaration) {
		this.p38ADeclaration = p38aDeclaration;
	}
}
