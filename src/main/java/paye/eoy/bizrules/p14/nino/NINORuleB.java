/*
 * Runs the NINO rule in every active tax year, checking each NINO with a new NINOCheckerB built
 * for that value.
 */
package paye.eoy.bizrules.p14.nino;

import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class NINORuleB extends AbstractNINORule
{
	@Override
	final protected ActiveTaxYear[] getApplicableTaxYears()
	{
		return TaxYear.allActive();
	}

	@Override
	protected NINOChecker ninoChecker(String nino)
	{
		return new NINOCheckerB(nino);
	}
}
