package paye.eoy.solronia.p14.aggregation;

import paye.multiyear.TaxYear;

public class AggregationFactory {
	/**
	 * One shared instance is created when the class loads, and taxYear is never read.
	 */
	private static final Aggregation AGGREGATION_E = new AggregationE();

	public static Aggregation getInstance(TaxYear taxYear) {
		// The same aggregation applies to every tax year
		return AGGREGATION_E;
	}

}
