/*
 * Adds PAYE details to the HMRC validation result: P14 count, submission type, submission details
 * and tax year.
 */
package paye.eoy.validator;

import jalsaRia.output.PAYESubmissionDetails;

import hmrc.validator.result.HMRCValidationResult;

import paye.eoy.types.SubmissionType;
import paye.multiyear.TaxYear;

public interface PAYEValidationResult extends HMRCValidationResult 
{
	public int getP14Count();

	public SubmissionType getSubmissionType();
	public PAYESubmissionDetails getPayeSubmissionDetails();
	public TaxYear getTaxYear();
}
