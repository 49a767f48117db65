package paye.eoy.validator;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaErrorBean;
import jalsaRia.output.translator.TranslationContext;
import jalsaRia.output.translator.mapper.ErrorMapper;

import paye.eoy.output.mapper.PAYETranslationContext;
import paye.tolerances.Tolerance;
import paye.tolerances.ToleranceSource;

import processingError.ProcessingError;

/**
 * A PAYE response error, with the tolerance its mapper gives its sub code for the tax year and
 * channel of the submission.
 */
public class PAYEJalsaRiaErrorBean extends JalsaRiaErrorBean implements PAYEJalsaRiaError {

  public PAYEJalsaRiaErrorBean(ERErrorDetail detail, ProcessingError pe, TranslationContext context, ErrorMapper mapper) {
    super(detail, pe, context, mapper);
  }

  private ProcessingError getProcessingError() {
    return (ProcessingError) getUnderlyingError();
  }

  /**
   * TYPE_1 unless the mapper names another tolerance.
   */
  @Override
  public Tolerance getTolerance() {
    if (getMapper() instanceof ToleranceSource && getTranslationContext() instanceof PAYETranslationContext) {
      PAYETranslationContext context = (PAYETranslationContext) getTranslationContext();
      return ((ToleranceSource) getMapper()).getTolerance(context.getTaxYear(), context.getChannel(), getProcessingError().getSubCode());
    }
    return Tolerance.TYPE_1;
  }

  @Override
  public Object getValueInError() {
    return getProcessingError().getValueInError();
  }
}
