package paye.eoy.validator;

import com.jallevel.docValidator.DocumentValidatorServices;
import com.jallevel.docValidator.errorFilters.SchemaLocationErrorFilter;

import jalsaRia.output.JalsaRiaPostValidationDelegate;

import bravavia.header.BravaViaEnvelopeFilter;
import chris.header.ChRISEnvelopeFilter;
import eric.header.ERICEnvelopeFilter;

import processingError.ProcessingErrorCollector;

import xmldoc.sax.DocumentHandler;

/**
 * The services of a PAYE validation: the document handler leaves out the errors that the params
 * suppress (those of the envelopes among them), and the error collector the DNA errors.
 */
public class PAYEValidatorServices extends DocumentValidatorServices {

  private final PAYEValidationParams params;
  private final JalsaRiaPostValidationDelegate delegate;

  public PAYEValidatorServices(PAYEValidationParams params, JalsaRiaPostValidationDelegate delegate) {
    super(params);
    this.params = params;
    this.delegate = delegate;
  }

  /**
   * With the tolerance check, errors whose tolerance is DNA are held back as they are collected.
   */
  @Override
  protected ProcessingErrorCollector createErrorCollector() {
    ProcessingErrorCollector collector = super.createErrorCollector();
    if (params.isToleranceCheckRequired()) {
      collector = new DNAFilteringErrorCollector(collector, delegate);
    }
    return collector;
  }

  @Override
  protected DocumentHandler createDocumentHandler() {
    DocumentHandler handler = super.createDocumentHandler();
    if (params.isSuppressGatewayEnvelopeErrors()) {
      handler.addDocumentErrorFilter(new BravaViaEnvelopeFilter());
      handler.addDocumentErrorFilter(new ChRISEnvelopeFilter());
      handler.addDocumentErrorFilter(new ERICEnvelopeFilter());
    }
    if (params.getSuppressSchemaLocationHintErrors()) {
      handler.addDocumentErrorFilter(new SchemaLocationErrorFilter());
    }
    return handler;
  }
}
