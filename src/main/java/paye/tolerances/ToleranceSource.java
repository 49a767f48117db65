/*
 * Looks up the tolerance category for an error code, tax year and submission channel.
 */
package paye.tolerances;

import paye.channel.SubmissionChannel;
import paye.multiyear.TaxYear;

public interface ToleranceSource {
    public Tolerance getTolerance(TaxYear taxyear, SubmissionChannel submissionChannel, String errorCode);    
}
