/*
 * Aggregation rules with an 18-row earnings-state table and a 13-row category table, which
 * AggregationD shares.
 */
package paye.eoy.solronia.p14.aggregation;

import java.util.Map;

class AggregationC extends AbstractAggregation
{

	/**
	 * Adds the pair "NNN"/"NYN" in both directions to the default 16 rows, giving 18; a new array
	 * is built on each call, which happens once per instance.
	 */
	protected AggregationEarningsCombination[] getEarningsCombinations()
	{
		return new AggregationEarningsCombination[] {
				new AggregationEarningsCombination("NNN", "YYN"),
				new AggregationEarningsCombination("NNY", "YNN"),
				new AggregationEarningsCombination("NNY", "YNY"),
				new AggregationEarningsCombination("NYY", "YNN"),
				new AggregationEarningsCombination("NYY", "YNY"),
				new AggregationEarningsCombination("NNY", "YYN"),
				new AggregationEarningsCombination("NNN", "YNY"),
				new AggregationEarningsCombination("NNN", "YNN"),
				new AggregationEarningsCombination("NNN", "NYN"),
				new AggregationEarningsCombination("YYN", "NNN"),
				new AggregationEarningsCombination("YNN", "NNY"),
				new AggregationEarningsCombination("YNY", "NNY"),
				new AggregationEarningsCombination("YNN", "NYY"),
				new AggregationEarningsCombination("YNY", "NYY"),
				new AggregationEarningsCombination("YYN", "NNY"),
				new AggregationEarningsCombination("YNY", "NNN"),
				new AggregationEarningsCombination("YNN", "NNN"),
				new AggregationEarningsCombination("NYN", "NNN") };
	}

	/**
	 * Left categories chain downward: 'J' allows Q, L, S and V, 'Q' allows L, S and V, 'L' allows
	 * S and V, and 'S' allows V. No row has a left of 'B', 'H', 'K' or 'V', so records of those
	 * categories only ever appear on the right.
	 */
	static final AggregationNicCategoryCombination[] NIC_CATEGORY_COMBINATIONS_0607 = {
			new AggregationNicCategoryCombination('A', "BDEFGHKNORT"),
			new AggregationNicCategoryCombination('D', "BEGHKNORT"),
			new AggregationNicCategoryCombination('E', "BFGHKNORT"),
			new AggregationNicCategoryCombination('F', "BDGHKNORT"),
			new AggregationNicCategoryCombination('G', "BKNRT"),
			new AggregationNicCategoryCombination('J', "QLSV"),
			new AggregationNicCategoryCombination('Q', "LSV"),
			new AggregationNicCategoryCombination('L', "SV"),
			new AggregationNicCategoryCombination('N', "BHT"),
			new AggregationNicCategoryCombination('O', "BGKT"),
			new AggregationNicCategoryCombination('R', "BHNT"),
			new AggregationNicCategoryCombination('S', "V"),
			new AggregationNicCategoryCombination('T', "B") };

	/**
	 * Builds a new map from the shared array on each call.
	 */
	protected Map<Character, AggregationNicCategoryCombination> getAggregationCases()
	{
		return toMap(NIC_CATEGORY_COMBINATIONS_0607);
	}
}
