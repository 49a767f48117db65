package paye.eoy.bizrules.p14.nic;

import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.eoy.solronia.p14.AbstractP14BusinessRule;
import paye.eoy.types.Nic;

/**
 * The employee's contributions of a NIC row must be zero for the categories that
 * getNICategoriesForWhicValueMustBeZero() lists. The rule also raises the document errors of
 * those contributions.
 */
public abstract class EmployeesContributionsPayableRule extends AbstractP14BusinessRule {

	public static final String MUST_BE_ZERO = "must be zero for table code";

	private final String[] subcodes = { MUST_BE_ZERO, "format", "blank", "mandatory", "minvalue", "maxvalue" };

	public EmployeesContributionsPayableRule() {
		setRuleName("EmployeesContributionsPayableRule");
	}

	/**
	 * @return the NI category letters whose employee's contributions must be zero
	 */
	protected abstract String getNICategoriesForWhicValueMustBeZero();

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
		getErrorBinder().add(P14 + "/NIC/EmployeeContributions", "handleError");
		getErrorBinder().add(P14_AMENDED + "/NIC/EmployeeContributions", "handleError");
	}

	@Override
	protected void reset() {
	}

	@Override
	public void processRule() {
		for (Nic nic : getNics()) {
			if (getNICategoriesForWhicValueMustBeZero().indexOf(nic.getNiCategory().charValue()) != -1
					&& nic.getEmp().compareTo(BigDecimalUtil.ZERO) != 0) {
				raiseError(MUST_BE_ZERO, nic.getEmp());
			}
		}
	}
}
