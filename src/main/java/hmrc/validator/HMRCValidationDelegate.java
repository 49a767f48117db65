/*
 * Post-validation step that turns processing errors into an HMRC result and writes the response.
 * createResult maps errors, counts them per quality stage, attaches the envelope details that
 * providers stored through the setters, lets the DelegateHandler post-process the result, then
 * attaches application element generators and generates the response. The handler is created
 * lazily; the default one asks the subclass for the result through createHMRCResult.
 */
package hmrc.validator;

import com.jallevel.docValidator.ValidationParams;
import com.jallevel.docValidator.ValidationResultInterface;

import jalsaRia.output.ApplicationElementGenerator;
import jalsaRia.output.EricErrorResponseGenerator;
import jalsaRia.output.JalsaRiaParams;
import jalsaRia.output.JalsaRiaPostValidationDelegate;
import jalsaRia.output.IREnvelopeDetails;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.TranslationContext;

import bravavia.header.BravaViaHeaderDetails;

import hmrc.solronia.QualityStage;
import hmrc.validator.result.ValidationStatus;

import java.io.Writer;
import java.util.Collections;
import java.util.List;

import processingError.ProcessingError;

/**
 * Convenient class for creating HMRCValidationResult implementations and
 * populating it with BravaVia Envelope data.
 */
public abstract class HMRCValidationDelegate extends JalsaRiaPostValidationDelegate {
  /**
   * Null until set or first used; getDelegateHandler then fills it with the default handler.
   */
  private DelegateHandler delegateHandler;

  private BravaViaHeaderDetails bravaViaHeaderDetails;

  private IREnvelopeDetails irEnvelopeDetails;

  public HMRCValidationDelegate(JalsaRiaParams responseParams, Writer output) {
    super(responseParams, output);
  }

  public void setDelegateHandler(DelegateHandler delegateHandler) {
    this.delegateHandler = delegateHandler;
  }

  public void setBravaViaHeaderDetails(BravaViaHeaderDetails bravaViaHeaderDetails) {
    this.bravaViaHeaderDetails = bravaViaHeaderDetails;
  }

  public BravaViaHeaderDetails getBravaViaHeaderDetails() {
    return bravaViaHeaderDetails;
  }

  public void setIREnvelopeDetails(IREnvelopeDetails irEnvelopeDetails) {
    this.irEnvelopeDetails = irEnvelopeDetails;
  }

  public IREnvelopeDetails getIREnvelopeDetails() {
    return irEnvelopeDetails;
  }

  /**
   * The ERIC error generator is registered first, but its application element generators are added
   * only after processResult, so they are built from the finished result.
   */
  @Override
  public ValidationResultInterface createResult(List<ProcessingError> processingErrors, ValidationParams params) {
    EricErrorResponseGenerator ericErrorResponseGenerator = new EricErrorResponseGenerator();
    addResponseGenerator(ericErrorResponseGenerator);
    HMRCValidationResultInterface result = getDelegateHandler().createResult(this, params);
    List<JalsaRiaError> ericErrors = mapErrors(processingErrors);

    result.setJalsaRiaErrors(ericErrors);
    // Sets the QS2 and QS3 counts and pass or fail status from the same mapped list that was
    // stored on the result.
    countErrors(result, ericErrors);

    result.setBravaViaHeaderDetails(bravaViaHeaderDetails);
    result.setIrEnvelopeDetails(irEnvelopeDetails);

    // Runs after errors, counts and header details are on the result, so a handler can read or
    // adjust all of them.
    getDelegateHandler().processResult(result, params);

    ericErrorResponseGenerator.addApplicationElementGenerators(makeApplicationElementGenerators(result, params));

    // Runs last, once every generator has been attached.
    generateResponse(ericErrors);

    return result;
  }

  protected List<ApplicationElementGenerator> makeApplicationElementGenerators(HMRCValidationResultInterface result,
                                                                               ValidationParams params) {
    return Collections.emptyList();
  }

  /**
   * Lazily creates and keeps the default handler, so a handler set later with setDelegateHandler
   * replaces it.
   */
  protected DelegateHandler getDelegateHandler() {
    if (delegateHandler == null) {
      delegateHandler = createDefaultDelegateHandler();
    }
    return delegateHandler;
  }

  @Override
  protected JalsaRiaErrorFactory createJalsaRiaErrorFactory() {
    return getDelegateHandler().createJalsaRiaErrorFactory();
  }

  @Override
  protected TranslationContext createTranslationContext() {
    return getDelegateHandler().createTranslationContext();
  }

  /**
   * Creates the result used by the default delegate handler; subclasses relying
   * on that handler must override this.
   */
  protected HMRCValidationResultInterface createHMRCResult() {
    throw new UnsupportedOperationException();
  }

  protected DelegateHandler createDefaultDelegateHandler() {
    return new DefaultDelegateHandler();
  }

  /**
   * Errors in stages other than QS2 or QS3 count toward neither total. For example, stages [QS3,
   * QS3, QS2] give QS2 1 FAILED and QS3 2 FAILED, while an empty list leaves both at 0 PASSED.
   */
  private static void countErrors(HMRCValidationResultInterface result, List<JalsaRiaError> ericErrors) {
    int qs2Cnt = 0;
    int qs3Cnt = 0;
    for (JalsaRiaError error : ericErrors) {
      if (error.getStage().equals(QualityStage.QS2)) {
        qs2Cnt++;
      } else if (error.getStage().equals(QualityStage.QS3)) {
        qs3Cnt++;
      }
    }

    result.getQS2Result().setErrorCount(qs2Cnt);
    result.getQS3Result().setErrorCount(qs3Cnt);

    result.getQS2Result().setValidationStatus(qs2Cnt > 0 ? ValidationStatus.FAILED : ValidationStatus.PASSED);
    result.getQS3Result().setValidationStatus(qs3Cnt > 0 ? ValidationStatus.FAILED : ValidationStatus.PASSED);
  }

  /**
   * Internal default implementation of DelegateHandler: asks the delegate for
   * the result and supplies no error factory or translation context.
   */
  protected static class DefaultDelegateHandler implements DelegateHandler {

    /**
     * Control returns to the delegate, so with this handler a subclass that does not override
     * createHMRCResult gets UnsupportedOperationException.
     */
    @Override
    public HMRCValidationResultInterface createResult(HMRCValidationDelegate hmrcValidationDelegate,
                                                      ValidationParams params) {
      return hmrcValidationDelegate.createHMRCResult();
    }

    @Override
    public void processResult(HMRCValidationResultInterface result, ValidationParams params) {
    }

    @Override
    public JalsaRiaErrorFactory createJalsaRiaErrorFactory() {
      // The error factory and translation context are both null with this handler.
      return null;
    }

    @Override
    public TranslationContext createTranslationContext() {
      return null;
    }
  }
}
