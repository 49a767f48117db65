/*
 * Sets up a simple total rule for the part-totals SMP figure, original or amended, run only for
 * P14 part submissions in every active tax year. The value binder feeds each P14 SMP amount into
 * value and the supplied TotalSMP into suppliedTotal, so the base class can compare them.
 */
package paye.eoy.bizrules.p14.parttotals;

import paye.eoy.bizrules.qs3.AbstractSimpleTotalRule;
import paye.eoy.types.SubmissionType;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class TotalSMPRule extends AbstractSimpleTotalRule
	{
	@Override
	final protected String[] getInvocationPoints()
		{
		return new String[] { "/IRenvelope/EndOfYearReturn/PartTotalsAmended/TotalSMP",
				"/IRenvelope/EndOfYearReturn/PartTotals/TotalSMP" };
		}

	@Override
	protected void initializeValueBindings()
		{
		// The original and amended P14 SMP elements both feed the same value property, so either
		// kind of P14 counts toward the total.
		getValueBinder().add("/IRenvelope/EndOfYearReturn/P14/SMP", "value");
		getValueBinder().add("/IRenvelope/EndOfYearReturn/P14Amended/SMP", "value");
		getValueBinder().add("/IRenvelope/EndOfYearReturn/PartTotalsAmended/TotalSMP",
				"suppliedTotal");
		getValueBinder().add("/IRenvelope/EndOfYearReturn/PartTotals/TotalSMP",
				"suppliedTotal");
		}

	@Override
	protected SubmissionType[] getActiveSubmissionTypes()
		{
		return new SubmissionType[] { SubmissionType.P14PART };
		}

	@Override
	protected ActiveTaxYear[] getApplicableTaxYears()
		{
		return TaxYear.allActive();
		}

	@Override
	protected void initializeErrorBindings()
		{
		// Errors on either TotalSMP element are routed to handleError, which this class inherits.
		getErrorBinder().add(
				"/IRenvelope/EndOfYearReturn/PartTotals/TotalSMP", "handleError");
		getErrorBinder().add(
				"/IRenvelope/EndOfYearReturn/PartTotalsAmended/TotalSMP", "handleError");
		}
	}
