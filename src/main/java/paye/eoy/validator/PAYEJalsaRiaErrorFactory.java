package paye.eoy.validator;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.TranslationContext;
import jalsaRia.output.translator.mapper.ErrorMapper;

import processingError.ProcessingError;

public class PAYEJalsaRiaErrorFactory implements JalsaRiaErrorFactory {

  public PAYEJalsaRiaErrorFactory() {
  }
  
  @Override
  public JalsaRiaError createJalsaRiaError(
      ERErrorDetail detail,
      ProcessingError pe, 
      TranslationContext translationContext,
      ErrorMapper mapper) {
    // Every error this factory builds is a PAYEJalsaRiaErrorBean, given all four arguments as
    // passed in.
    return new PAYEJalsaRiaErrorBean(detail, pe, translationContext, mapper);
  }

}
