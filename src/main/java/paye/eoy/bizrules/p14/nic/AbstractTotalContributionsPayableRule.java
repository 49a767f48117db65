package paye.eoy.bizrules.p14.nic;

import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.eoy.solronia.p14.AbstractP14BusinessRule;
import paye.eoy.types.Nic;

/**
 * The total of employee's and employer's contributions of a NIC row must not be below zero ("x
 * both lt zero" for category X, "both lt zero" otherwise), nor below the employee's contributions
 * ("both lt emp"). The rule also raises the document errors of the total. Subclasses add their
 * own check through processLocalRule().
 */
public abstract class AbstractTotalContributionsPayableRule extends AbstractP14BusinessRule {

	public static final String X_BOTH_LT_ZERO = "x both lt zero";
	public static final String BOTH_LT_EMP = "both lt emp";
	public static final String BOTH_LT_ZERO = "both lt zero";

	private final String[] subcodes = { X_BOTH_LT_ZERO, BOTH_LT_EMP, BOTH_LT_ZERO, "format", "blank", "mandatory", "maxvalue" };

	public AbstractTotalContributionsPayableRule() {
		setRuleName("TotalContributionsPayableRule");
	}

	public abstract void processLocalRule();

	@Override
	public String[] getSubcodes() {
		return subcodes;
	}

	@Override
	protected String[] getInvocationPoints() {
		return new String[] { P14, P14_AMENDED };
	}

	@Override
	protected void initializeValueBindings() {
		bindNicRows();
	}

	@Override
	protected void initializeEventBindings() {
	}

	@Override
	protected void initializeErrorBindings() {
		getErrorBinder().add(P14 + "/NIC/TotalContributions", "handleError");
		getErrorBinder().add(P14_AMENDED + "/NIC/TotalContributions", "handleError");
	}

	@Override
	protected void reset() {
	}

	@Override
	public void processRule() {
		for (Nic nic : getNics()) {
			if (nic.getBoth().compareTo(BigDecimalUtil.ZERO) < 0) {
				raiseError(nic.getNiCategory().charValue() == 'X' ? X_BOTH_LT_ZERO : BOTH_LT_ZERO, nic.getBoth());
			} else if (nic.getBoth().compareTo(nic.getEmp()) < 0) {
				raiseError(BOTH_LT_EMP, nic.getBoth());
			}
		}
		processLocalRule();
	}
}
