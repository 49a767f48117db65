package paye.eoy.bizrules.p14.nic;

import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.eoy.solronia.p14.AbstractP14BusinessRule;
import paye.eoy.types.Nic;
import paye.eoy.types.ReturnType;

/**
 * On an original return, a NIC row with employee's contributions must give the total of
 * employee's and employer's contributions: raised as "both" when the employee's contributions are
 * above zero and the total is not. Subclasses add their own checks through the local hooks.
 */
public abstract class AbstractEmployeesContributionsPayableRuleOriginal extends AbstractP14BusinessRule {

	public static final String BOTH = "both";

	private final String[] subcodes = { BOTH };

	public AbstractEmployeesContributionsPayableRuleOriginal() {
		setRuleName("EmployeesContributionsPayableRule");
	}

	public abstract void processLocalRule();

	protected abstract void initializeLocalValueBindings();

	public abstract void localReset();

	@Override
	public String[] getSubcodes() {
		return subcodes;
	}

	@Override
	protected ReturnType[] getActiveReturnTypes() {
		return new ReturnType[] { ReturnType.ORIGINAL };
	}

	@Override
	protected String[] getInvocationPoints() {
		return new String[] { P14 };
	}

	@Override
	protected void initializeValueBindings() {
		bindNicRows();
		initializeLocalValueBindings();
	}

	@Override
	protected void initializeEventBindings() {
	}

	@Override
	protected void reset() {
		localReset();
	}

	@Override
	public void processRule() {
		for (Nic nic : getNics()) {
			if (nic.getEmp().compareTo(BigDecimalUtil.ZERO) > 0 && nic.getBoth().compareTo(BigDecimalUtil.ZERO) <= 0) {
				raiseError(BOTH, nic.getBoth());
			}
		}
		processLocalRule();
	}
}
