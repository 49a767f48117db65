package hmrc.validator;

import com.jallevel.docValidator.ValidationResultInterface;

import jalsaRia.output.IREnvelopeDetails;
import jalsaRia.output.error.JalsaRiaError;

import bravavia.header.BravaViaHeaderDetails;

import hmrc.validator.result.HMRCValidationResult;

import java.util.List;

/**
 * Interface for HMRC validation results.
 */
public interface HMRCValidationResultInterface extends HMRCValidationResult, ValidationResultInterface {

  /**
   * Set list of error messages.
   * 
   * @param jalsaRiaErrors
   *        New list of error messages to use.
   */
  void setJalsaRiaErrors(List<JalsaRiaError> jalsaRiaErrors);

  /**
   * Store BravaVia Envelope header information in this result.
   * 
   * @param bravaViaHeaderDetails
   *        BravaVia Envelope header information.
   */
  void setBravaViaHeaderDetails(BravaViaHeaderDetails bravaViaHeaderDetails);

  /**
   * Store (IR-)Envelope header information in this result.
   * 
   * @param irEnvelopeDetails
   *        Envelope header information.
   */
  void setIrEnvelopeDetails(IREnvelopeDetails irEnvelopeDetails);
}
