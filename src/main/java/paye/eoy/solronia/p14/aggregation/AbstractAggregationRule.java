package paye.eoy.solronia.p14.aggregation;

import paye.eoy.solronia.p14.AbstractP14BusinessRule;
import paye.eoy.types.Nic;

/**
 * Base for the checks of each NIC row of a P14. The checks apply only where the P14's rows do not
 * aggregate (see Aggregation): aggregated earnings are split across the rows of several
 * categories, so no single row has to meet them.
 */
public abstract class AbstractAggregationRule extends AbstractP14BusinessRule {

	@Override
	protected String[] getInvocationPoints() {
		return new String[] { P14, P14_AMENDED };
	}

	@Override
	protected void initializeValueBindings() {
		bindNicRows();
		initializeLocalValueBindings();
	}

	@Override
	protected void reset() {
		localReset();
	}

	@Override
	public void processRule() {
		Nic[] nics = getNics();
		if (!AggregationFactory.getInstance(getTaxYear()).isAggregation(nics)) {
			for (Nic nic : nics) {
				processRule(nic);
			}
		}
	}

	/**
	 * Checks one NIC row.
	 */
	protected abstract void processRule(Nic nic);

	protected abstract void initializeLocalValueBindings();

	protected abstract void localReset();
}
