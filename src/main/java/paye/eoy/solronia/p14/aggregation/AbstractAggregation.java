/*
 * Decides whether a set of NIC records holds an aggregation pair. The pair is a left record and a
 * right record whose NI categories fit a row of the subclass's category table, and whose
 * zero/non-zero patterns over contribution lines A, B and C fit a row of its earnings-state table.
 * The state table is grouped by left state once per instance. isAggregation groups the records by
 * category, tries each record as the left one, and stops at the first match.
 */
package paye.eoy.solronia.p14.aggregation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.eoy.types.Nic;

abstract class AbstractAggregation implements Aggregation {

	/**
	 * Default table of 16 rows, and each pair also appears reversed, so a state match does not
	 * depend on which record is taken as left. The instance initializer calls this before subclass
	 * instance fields are set, so overrides must not read those fields.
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
				new AggregationEarningsCombination("YYN", "NNN"),
				new AggregationEarningsCombination("YNN", "NNY"),
				new AggregationEarningsCombination("YNY", "NNY"),
				new AggregationEarningsCombination("YNN", "NYY"),
				new AggregationEarningsCombination("YNY", "NYY"),
				new AggregationEarningsCombination("YYN", "NNY"),
				new AggregationEarningsCombination("YNY", "NNN"),
				new AggregationEarningsCombination("YNN", "NNN") };
	}

	/**
	 * One row of the category table: records of the left category may aggregate with records of
	 * any right category, searched in string order.
	 */
	protected static class AggregationNicCategoryCombination {
		final private Character leftCategory;

		final private Character[] rightCategories;

		public Character[] getRightCategories() {
			return this.rightCategories;
		}

		public Character getLeftCategory() {
			return this.leftCategory;
		}

		/**
		 * Each character becomes one right category, so "BT" gives 'B' then 'T'.
		 */
		public AggregationNicCategoryCombination(char leftCategory, String rightString) {

			this.leftCategory = new Character(leftCategory);
			char[] chars = rightString.toCharArray();
			this.rightCategories = new Character[rightString.length()];

			for (int i = 0; i < chars.length; i++) {
				rightCategories[i] = new Character(chars[i]);
			}
		}
	}

	protected static class AggregationEarningsCombination {
		private final String leftState;
		private final String rightState;

		public String getLeftState() {
			return this.leftState;
		}

		public String getRigthState() {
			return this.rightState;
		}

		public AggregationEarningsCombination(String leftState, String rightState) {
			this.leftState = leftState;
			this.rightState = rightState;
		}
	}

	/**
	 * Earnings-state rows grouped by left state, keeping table order within each group; for the
	 * default table "NNN" maps to the rows with right states "YYN", "YNY" and "YNN".
	 */
	private final Map<String, Collection<AggregationEarningsCombination>> EARNING_COMBINATIONS;

	{
		EARNING_COMBINATIONS = toMapOfCollections(getEarningsCombinations());
	}

	// Builds a three-letter state: "Y" for each contribution line (A, B, C) that is zero, "N" otherwise
	private String getState(final Nic nic)
	{
		class StateGenerator
		{
			private final StringBuffer state;
			{
				state = new StringBuffer();
			}

			public void add(boolean value)
			{
				if (value)
				{
					state.append("Y");
				}
				else
				{
					state.append("N");
				}
			}

			public String toString()
			{
				return state.toString();
			}
		}
		StateGenerator stateGenerator = new StateGenerator();

		// compareTo ignores scale, so 0.00 counts as zero, and each line must be non-null.
		// Example: A=0, B=120.50, C=0.00 gives "YNY".
		stateGenerator.add(nic.getContributionLineA().compareTo(BigDecimalUtil.ZERO) == 0);
		stateGenerator.add(nic.getContributionLineB().compareTo(BigDecimalUtil.ZERO) == 0);
		stateGenerator.add(nic.getContributionLineC().compareTo(BigDecimalUtil.ZERO) == 0);

		return stateGenerator.toString();
	}

	/**
	 * Maps each left NI category to its row; a category with no key never acts as a left record.
	 */
	protected abstract Map<Character, AggregationNicCategoryCombination> getAggregationCases();

	private static Map<String, Collection<AggregationEarningsCombination>> toMapOfCollections(
			AggregationEarningsCombination[] stateTableArray) {
		Map<String, Collection<AggregationEarningsCombination>> result = new HashMap<String, Collection<AggregationEarningsCombination>>();
		for (AggregationEarningsCombination combination : stateTableArray) {
			String state = combination.leftState;
			Collection<AggregationEarningsCombination> c = result.get(state);
			if (c == null) {
				result.put(state, c = new ArrayList<AggregationEarningsCombination>());
			}
			c.add(combination);
		}
		return result;
	}

	private static Map<Character, Collection<Nic>> toMapOfCollections(Nic[] nics) {
		Map<Character, Collection<Nic>> result = new HashMap<Character, Collection<Nic>>();
		for (Nic nic : nics) {

			Character niCategory = nic.getNiCategory();
			Collection<Nic> c = result.get(niCategory);

			if (c == null) {
				result.put(niCategory, c = new ArrayList<Nic>());
			}

			c.add(nic);
		}

		return result;
	}

	/**
	 * Keys rows by left category; if two rows share one, the later row wins.
	 */
	protected static Map<Character, AggregationNicCategoryCombination> toMap(
			AggregationNicCategoryCombination[] aggregationCase) {
		Map<Character, AggregationNicCategoryCombination> result = new HashMap<Character, AggregationNicCategoryCombination>();
		for (AggregationNicCategoryCombination combination : aggregationCase) {
			result.put(combination.leftCategory, combination);
		}

		return result;
	}

	public boolean isAggregation(Nic[] nicArray)
	{
		final Map<Character, Collection<Nic>> nics = toMapOfCollections(nicArray);
		class CheckAggregation
		{
			/**
			 * Both containsKey checks must pass first, which also guarantees that the lookups in
			 * isProvideNicsInAllowableRightStates return non-null.
			 */
			public boolean isAgregationCase(Nic leftNic)
			{
				boolean result = false;

				if (EARNING_COMBINATIONS.containsKey(getState(leftNic)) && getAggregationCases().containsKey(leftNic.getNiCategory()))
				{
					result = isProvideNicsInAllowableRightStates(leftNic);
				}

				return result;
			}

			/**
			 * Walks the right categories in table order, then the records of each, then the
			 * allowed right states, and stops at the first record whose state equals one of them.
			 * Example with AggregationE: a left 'A' record in state "YNN" allows "NNY", "NYY" and
			 * "NNN". A 'B' record with A=10, B=20, C=0 has state "NNY", so the result is true.
			 */
			private boolean isProvideNicsInAllowableRightStates(final Nic leftNic)
			{
				final String leftState = getState(leftNic);
				final Map<Character, AggregationNicCategoryCombination> aggregationCases = getAggregationCases();
				final Collection<AggregationEarningsCombination> allowableStates = EARNING_COMBINATIONS.get(leftState);
				final AggregationNicCategoryCombination aggregationCase = aggregationCases.get(leftNic.getNiCategory());
				final Character[] allowableCategories = aggregationCase.getRightCategories();
				boolean result = false;

				for (int i = 0; i < allowableCategories.length && !result; ++i)
				{
					if (nics.containsKey(allowableCategories[i]))
					{
						Collection<Nic> rightNics = nics.get(allowableCategories[i]);
						for (Iterator<Nic> iter = rightNics.iterator(); iter.hasNext() && !result;)
						{
							Nic rightNic = iter.next();

							final String rightState = getState(rightNic);
							for (Iterator<AggregationEarningsCombination> iterator = allowableStates.iterator(); iterator.hasNext()
									&& !result;)
							{
								AggregationEarningsCombination stateTable = iterator.next();

								result = stateTable.rightState.equals(rightState);
							}
						}
					}
				}

				return result;
			}
		}
		;

		boolean result = false;

		CheckAggregation checkAggregation = new CheckAggregation();

		// Every record gets a turn as left, so a pair is found whatever order its two records have
		// in the array; an empty array gives false.
		for (int i = 0; i < nicArray.length && !result; ++i)
		{
			result = checkAggregation.isAgregationCase(nicArray[i]);
		}
		return result;
	}
}
