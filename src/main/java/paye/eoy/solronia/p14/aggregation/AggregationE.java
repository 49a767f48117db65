/*
 * Aggregation rules with their own 9-row category table and AggregationD's 20-row earnings-state
 * table.
 */
package paye.eoy.solronia.p14.aggregation;

import java.util.Map;

class AggregationE extends AbstractAggregation
{

	/**
	 * Compared with AggregationC's table, categories F, G, H, K, S and V appear in no row, so
	 * records of those categories never take part in a pair.
	 */
	final static AggregationNicCategoryCombination[] NIC_CATEGORY_COMBINATIONS_1213 = {
			new AggregationNicCategoryCombination('A', "BDENORT"),
			new AggregationNicCategoryCombination('D', "BENORT"),
			new AggregationNicCategoryCombination('E', "BNORT"),
			new AggregationNicCategoryCombination('J', "QL"),
			new AggregationNicCategoryCombination('Q', "L"),
			new AggregationNicCategoryCombination('N', "BT"),
			new AggregationNicCategoryCombination('O', "BT"),
			new AggregationNicCategoryCombination('R', "BNT"),
			new AggregationNicCategoryCombination('T', "B") };

	protected Map<Character, AggregationNicCategoryCombination> getAggregationCases() {
		return toMap(NIC_CATEGORY_COMBINATIONS_1213);
	}

	protected AggregationEarningsCombination[] getEarningsCombinations()
	{
		return AggregationD.AGGREGATION_EARNINGS_COMBINATIONS;
	}
}
