/*
 * Aggregation rules that reuse AggregationC's category table and define the 20-row earnings-state
 * table that AggregationE also uses.
 */
package paye.eoy.solronia.p14.aggregation;

import java.util.Map;

class AggregationD extends AbstractAggregation
{
	/**
	 * Refers to the same array object as AggregationC's table, so a change to its contents shows
	 * in both classes.
	 */
	private static final AggregationNicCategoryCombination[] NIC_CATEGORY_COMBINATIONS_0708 = AggregationC.NIC_CATEGORY_COMBINATIONS_0607;

	protected Map<Character, AggregationNicCategoryCombination> getAggregationCases()
	{
		return toMap(NIC_CATEGORY_COMBINATIONS_0708);

	}

	/**
	 * Holds AggregationC's 18 rows plus "NNN"/"YYY" in both directions. A record with all three
	 * lines zero pairs only with one whose three lines are all non-zero.
	 */
	public static final AggregationEarningsCombination[] AGGREGATION_EARNINGS_COMBINATIONS =
		{
			new AggregationEarningsCombination("NNN", "YYN"),
			new AggregationEarningsCombination("NNY", "YNN"),
			new AggregationEarningsCombination("NNY", "YNY"),
			new AggregationEarningsCombination("NYY", "YNN"),
			new AggregationEarningsCombination("NYY", "YNY"),
			new AggregationEarningsCombination("NNY", "YYN"),
			new AggregationEarningsCombination("NNN", "YNY"),
			new AggregationEarningsCombination("NNN", "YNN"),
			new AggregationEarningsCombination("NNN", "NYN"),
			new AggregationEarningsCombination("NNN", "YYY"),
			new AggregationEarningsCombination("YYN", "NNN"),
			new AggregationEarningsCombination("YNN", "NNY"),
			new AggregationEarningsCombination("YNY", "NNY"),
			new AggregationEarningsCombination("YNN", "NYY"),
			new AggregationEarningsCombination("YNY", "NYY"),
			new AggregationEarningsCombination("YYN", "NNY"),
			new AggregationEarningsCombination("YNY", "NNN"),
			new AggregationEarningsCombination("YNN", "NNN"),
			new AggregationEarningsCombination("NYN", "NNN"),
			new AggregationEarningsCombination("YYY", "NNN") };

	/**
	 * Returns the static array itself, so every instance groups the same rows.
	 */
	protected AggregationEarningsCombination[] getEarningsCombinations()
	{
		return AGGREGATION_EARNINGS_COMBINATIONS;
	}

}
