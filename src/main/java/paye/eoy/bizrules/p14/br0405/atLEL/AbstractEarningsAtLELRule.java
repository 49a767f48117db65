package paye.eoy.bizrules.p14.br0405.atLEL;

import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.eoy.solronia.p14.AbstractP14BusinessRule;
import paye.eoy.types.Nic;
import xmldoc.DocumentError;

/**
 * The earnings at the LEL of a NIC row must be zero for the categories that
 * getNICategoriesForWhichValueMustBeZero() lists. The rule also raises the document errors of
 * those earnings, an amount with pence as "not whole pounds".
 */
public abstract class AbstractEarningsAtLELRule extends AbstractP14BusinessRule {

	public static final String MUST_BE_ZERO = "must be 0 for table code";

	private final String[] subcodes = { MUST_BE_ZERO, "not whole pounds", "format", "blank", "mandatory", "minvalue", "maxvalue" };

	public AbstractEarningsAtLELRule() {
		setRuleName("EarningsAtLELRule");
	}

	/**
	 * @return the NI category letters whose earnings at the LEL must be zero
	 */
	protected abstract String getNICategoriesForWhichValueMustBeZero();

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
		getErrorBinder().add(P14 + "/NIC/AtLEL", "handleError");
		getErrorBinder().add(P14_AMENDED + "/NIC/AtLEL", "handleError");
	}

	@Override
	public boolean handleError(DocumentError documentError) {
		return distinguishWholePoundsError(documentError) || super.handleError(documentError);
	}

	@Override
	protected void reset() {
	}

	@Override
	public void processRule() {
		for (Nic nic : getNics()) {
			if (getNICategoriesForWhichValueMustBeZero().indexOf(nic.getNiCategory().charValue()) != -1
					&& nic.getContributionLineA().compareTo(BigDecimalUtil.ZERO) != 0) {
				raiseError(MUST_BE_ZERO, nic.getContributionLineA());
			}
		}
	}
}
