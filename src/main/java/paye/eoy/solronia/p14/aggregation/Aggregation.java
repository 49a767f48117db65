/*
 * Contract for testing whether a set of NIC records includes an aggregation pair.
 */
package paye.eoy.solronia.p14.aggregation;

import paye.eoy.types.Nic;

public interface Aggregation {
	public boolean isAggregation(Nic[] nicContributionTables);
}
