package hmrc.validator.result;

import com.jallevel.docValidator.ValidationResult;

import jalsaRia.output.IREnvelopeDetails;
import jalsaRia.output.error.JalsaRiaError;

import bravavia.header.BravaViaHeaderDetails;

import java.math.BigDecimal;
import java.util.List;

/**
 * Adds the HMRC-specific outputs to the generic validation result: response errors, the QS2 and
 * QS3 results, and the parsed header and envelope details.
 */
public interface HMRCValidationResult extends ValidationResult {

    List<JalsaRiaError> getJalsaRiaErrors();

    QSResult getQS2Result();

    QSResult getQS3Result();

    /**
     * If there is a discrepancy between the total corrupt monetary values
     * and the monetary total on the submission, report that as well.
     *
     * @return A BigDecimal difference between the reported values from the user and the calculated values from the
     * validator or null if not relevant.
     */
    BigDecimal getQS3MonetaryDiscrepancy();

    BravaViaHeaderDetails getBravaViaHeaderDetails();

    IREnvelopeDetails getIrEnvelopeDetails();
}
