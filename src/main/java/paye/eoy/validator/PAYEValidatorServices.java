package paye.eoy.validator;

import com.jallevel.docValidator.DocumentValidatorServices;
import com.jallevel.docValidator.errorFilters.SchemaLocationErrorFilter;

import jalsaRia.output.JalsaRiaPostValidationDelegate;

import bravavia.header.BravaViaEnvelopeFilter;

import xmldoc.sax.DocumentHandler;

/**
 * The services of a PAYE validation: the document handler leaves out the errors that the params
 * suppress.
 */
public class PAYEValidatorServices extends DocumentValidatorServices {

  private final PAYEValidationParams params;

  public PAYEValidatorServices(PAYEValidationParams params, JalsaRiaPostValidationDelegate delegate) {
    super(params);
    this.params = params;
  }

  @Override
  protected DocumentHandler createDocumentHandler() {
    DocumentHandler handler = super.createDocumentHandler();
    if (params.isSuppressGatewayEnvelopeErrors()) {
      handler.addDocumentErrorFilter(new BravaViaEnvelopeFilter());
    }
    if (params.getSuppressSchemaLocationHintErrors()) {
      handler.addDocumentErrorFilter(new SchemaLocationErrorFilter());
    }
    return handler;
  }
}
