package paye.eoy.validator;

import com.jallevel.docValidator.ValidationParams;
import com.jallevel.docValidator.ValidationResultInterface;

import jalsaRia.output.ApplicationElementGenerator;

import hmrc.validator.HMRCValidationDelegate;
import hmrc.validator.HMRCValidationResultInterface;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import paye.eoy.output.mapper.header.IREnvelopeMapper;

import processingError.ProcessingError;

public class PAYEValidationDelegate extends HMRCValidationDelegate {

  public PAYEValidationDelegate(PAYEValidationParams params, Writer writer) {
    // Only the response params part of the PAYE params goes to the superclass.
    super(params.getResponseParams(), writer);
  }

  @Override
  public ValidationResultInterface createResult(List<ProcessingError> processingErrors, ValidationParams params) {
    // The envelope mapper is added before the superclass builds the result, so it is in place for
    // these errors.
    addErrorMapper(new IREnvelopeMapper());
    return super.createResult(processingErrors, params);
  }

  @Override
  protected HMRCValidationResultInterface createHMRCResult() {
    return new PAYEValidationResultBean();
  }

  @Override
  protected List<ApplicationElementGenerator> makeApplicationElementGenerators(
      HMRCValidationResultInterface validationResult, ValidationParams params) {
    // The casts assume PAYE params and a PAYE result; any other type throws ClassCastException.
    final PAYEValidationParams payeParams = (PAYEValidationParams)params;
    final PAYEValidationResult payeResult = (PAYEValidationResult)validationResult;
    final List<ApplicationElementGenerator> result = new ArrayList<ApplicationElementGenerator>();
    
    // The result generator is added only when injection was requested; otherwise the returned list
    // is empty.
    if (payeParams.getInjectMISResultIntoResponse()) {
      result.add(new PAYEValidationResultGenerator(payeResult));
    }
    
    return result;
  } 

}
