/*
 * Configures the HMRC validation delegate for PAYE submissions from a PAYEValidationParams
 * instance. The constructor registers mappers from a fixed package and picks an error filter
 * according to whether tolerance checking is on, and createResult adds an envelope mapper before
 * the base class builds the result. The inner handler, supplied through
 * createDefaultDelegateHandler, fills the PAYE result bean with the tax year and submission
 * properties. When tolerance checking is on, it also sets the QS2 and QS3 stage statuses from a
 * tolerance validator. Application element generators are added only when result injection is
 * requested.
 */
package paye.eoy.validator;

import com.jallevel.docValidator.ValidationParams;
import com.jallevel.docValidator.ValidationResultInterface;

import jalsaRia.output.ApplicationElementGenerator;

import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.TranslationContext;

import jalsaRia.output.filters.FilterBizErrorsIfDocErrors;

import hmrc.validator.DelegateHandler;
import hmrc.validator.HMRCValidationDelegate;
import hmrc.validator.HMRCValidationResultInterface;
import hmrc.validator.result.ValidationStatus;

import java.io.Writer;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import paye.eoy.output.mapper.PAYETranslationContext;
import paye.eoy.output.mapper.header.IREnvelopeMapper;
import paye.eoy.solronia.PAYESubmissionProperties;
import paye.eoy.solronia.PAYESubmissionPropertyCollector;
import paye.tolerances.ToleranceResult;
import paye.tolerances.validator.ToleranceValidator;
import paye.tolerances.validator.ToleranceValidatorFactory;

import processingError.ProcessingError;

public class PAYEValidationDelegate extends HMRCValidationDelegate {

  /**
   * Base package for the error mappers; the generic mappers come from its .generic subpackage.
   */
  private static final String MAPPER_PACKAGE = "paye.eoy.output.mapper";

  private final PAYEValidationParams params;

  public PAYEValidationDelegate(PAYEValidationParams params, Writer writer) {
    super(params.getResponseParams(), writer);
    this.params = params;
    addErrorMappers(MAPPER_PACKAGE);
    addGenericMappers(MAPPER_PACKAGE + ".generic");
    // With tolerance checking on, ToleranceDNAFilter removes errors whose tolerance is DNA;
    // otherwise FilterBizErrorsIfDocErrors is installed in its place, so exactly one of the two
    // filters is added.
    if (params.isToleranceCheckRequired()) {
      addEricErrorFilter(new ToleranceDNAFilter());
    } else {
      addEricErrorFilter(new FilterBizErrorsIfDocErrors());
    }
  }

  @Override
  public ValidationResultInterface createResult(List<ProcessingError> processingErrors, ValidationParams params) {
    // A new IREnvelopeMapper is added on every call, before the base class maps the errors.
    addErrorMapper(new IREnvelopeMapper());
    return super.createResult(processingErrors, params);
  }

  @Override
  protected HMRCValidationResultInterface createHMRCResult() {
    return new PAYEValidationResultBean();
  }

  @Override
  protected DelegateHandler createDefaultDelegateHandler() {
    return new PAYEDelegateHandler();
  }

  /**
   * Maps the errors for the tax year and channel of the submission into PAYE errors, and fills
   * the PAYE part of the result from the submission properties.
   */
  private class PAYEDelegateHandler extends DefaultDelegateHandler {

    @Override
    public void processResult(HMRCValidationResultInterface result, ValidationParams validationParams) {
      PAYEValidationResultBean payeResult = (PAYEValidationResultBean) result;
      // Submission properties are read from a static accessor rather than from the params.
      PAYESubmissionProperties properties = PAYESubmissionPropertyCollector.getProperties();
      payeResult.setTaxYear(params.getTaxYear());
      payeResult.setSubmissionType(properties.getSubmissionType());
      payeResult.setP14Count(properties.getP14Count());
      payeResult.setTotalPayable(properties.getTotalPayable());
      // Tolerance checking runs after the P14 count and total payable are set, because the
      // validator reads them back from this result.
      if (params.isToleranceCheckRequired()) {
        checkTolerances(payeResult);
      }
    }

    /**
     * A quality stage passes when its errors are tolerated.
     */
    private void checkTolerances(PAYEValidationResultBean result) {
      ToleranceValidator validator;
      // Zero-tolerance thresholds replace the normal ones when requested; both factory methods
      // take the same four inputs.
      if (params.getUseZeroToleranceThresholds()) {
        validator = ToleranceValidatorFactory.instanceWithZeroToleranceThresholds(
            result.getTaxYear(), result.getJalsaRiaErrors(), result.getP14Count(), result.getTotalPayable());
      } else {
        validator = ToleranceValidatorFactory.newInstance(
            result.getTaxYear(), result.getJalsaRiaErrors(), result.getP14Count(), result.getTotalPayable());
      }
      ToleranceResult tolerance = validator.getToleranceResult();
      // Each quality stage is set to PASSED when tolerated and FAILED otherwise.
      result.getQS2Result().setValidationStatus(tolerance.isToleratedAtQS2() ? ValidationStatus.PASSED : ValidationStatus.FAILED);
      result.getQS3Result().setValidationStatus(tolerance.isToleratedAtQS3() ? ValidationStatus.PASSED : ValidationStatus.FAILED);
      result.setQS3MonetaryDiscrepancy(BigDecimal.valueOf(tolerance.getTotalDiscrepancy()));
    }

    @Override
    public JalsaRiaErrorFactory createJalsaRiaErrorFactory() {
      return new PAYEJalsaRiaErrorFactory();
    }

    @Override
    public TranslationContext createTranslationContext() {
      return new PAYETranslationContext(params.getTaxYear(), params.getChannel());
    }
  }

  @Override
  protected List<ApplicationElementGenerator> makeApplicationElementGenerators(
      HMRCValidationResultInterface validationResult, ValidationParams params) {
    // The casts assume this delegate only receives PAYE params and results; any other type would
    // throw ClassCastException.
    final PAYEValidationParams payeParams = (PAYEValidationParams)params;
    final PAYEValidationResult payeResult = (PAYEValidationResult)validationResult;
    final List<ApplicationElementGenerator> result = new ArrayList<ApplicationElementGenerator>();
    
    // When injection is off, the list stays empty and no extra elements are generated.
    if (payeParams.getInjectMISResultIntoResponse()) {
      result.add(new PAYEValidationResultGenerator(payeResult));
    }
    
    return result;
  } 

}
