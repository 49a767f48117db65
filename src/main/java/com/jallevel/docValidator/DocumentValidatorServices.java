package com.jallevel.docValidator;

import solronia.registry.BusinessRuleRegistry;
import solronia.registry.BusinessRuleRegistryImpl;

import com.jallevel.sax.decoder.xerces.erss.XercesExceptionDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xml.sax.InputSource;

import processingError.ProcessingErrorCollector;
import processingError.SimpleErrorCollector;

import xmldoc.NamespacePrefixMapper;
import xmldoc.sax.DocumentHandler;
import xmldoc.sax.DocumentHandlerImpl;
import xmldoc.sax.SAXExceptionDecoder;

/**
 * Services used internally by DocumentValidator.  
 * It is declared as a separate "container" so that subclasses
 * of DocumentValidator can override methods and insert services.
 * 
 */
public class DocumentValidatorServices {

  /**
   * A new instance is created for every validation through createServices.
   */
  private final ValidationParams params;
  
  private DocumentHandler docHandler;
  
  /** BusinessRuleRegistry (also knows about NamespaceHandler)
   */
  protected BusinessRuleRegistry ruleRegistry;
  
  private ProcessingErrorCollector errorCollector;
  private SAXExceptionDecoder exceptionDecoder;
  private NamespacePrefixMapper namespacePrefixMapper;
  
  public DocumentValidatorServices(ValidationParams params) {
    this.params = params;
  }

  /** Accesses the ValidationParams supplied to this instance.
   */
  protected ValidationParams params() {
    return this.params;
  }

  /** Accesses the DocumentHandler to be used for this document validation.
   */
  protected final DocumentHandler getDocumentHandler() {
    // The getters are final and lazy, so each service is created at most once per instance. Change
    // a service by overriding its create method.
    if (this.docHandler == null) {
      this.docHandler = createDocumentHandler();
    }
    return this.docHandler;
  }
  
  /** Accesses the BusinessRuleRegistry to be used for this document validation.
   */
  protected final BusinessRuleRegistry getRuleRegistry() {
    if (this.ruleRegistry == null) {
      this.ruleRegistry = createRuleRegistry();
    }
    return this.ruleRegistry;
  }
  
  /** Accesses the ProcessingErrorCollector to be used for this document validation.
   */
  protected final ProcessingErrorCollector getErrorCollector() {
    if (this.errorCollector == null) {
      this.errorCollector = createErrorCollector();
    }
    return this.errorCollector;
  }
  
  /** Accesses the SAXExceptionDecoder to be used for this document validation.
   */
  protected final SAXExceptionDecoder getExceptionDecoder() {
    if (this.exceptionDecoder == null) {
      this.exceptionDecoder = createExceptionDecoder();
    }
    return this.exceptionDecoder;
  }
  
  /** Accesses the NamespacePrefixMapper to be used for this document validation.
   */
  protected final NamespacePrefixMapper getNamespacePrefixMapper() {
    if (this.namespacePrefixMapper == null) {
      this.namespacePrefixMapper = createNamespacePrefixMapper();
    }
    return this.namespacePrefixMapper;
  }
  
  protected DocumentHandler createDocumentHandler() {    
    // Creating the handler also creates the registry, which creates the error collector. All of
    // them share one collector.
    return new DocumentHandlerImpl(getRuleRegistry());
  }
  
  protected BusinessRuleRegistry createRuleRegistry() {
    return new BusinessRuleRegistryImpl(getErrorCollector(), params.getBizruleParams());
  }
  
  protected ProcessingErrorCollector createErrorCollector() {
    SimpleErrorCollector collector = new SimpleErrorCollector();
    // The error limit comes from params and defaults to 100000.
    collector.setMaxErrors(params.getMaxErrors());
    return collector;
  }
  
  protected SAXExceptionDecoder createExceptionDecoder() {
    return new XercesExceptionDecoder();
  }
  
  protected NamespacePrefixMapper createNamespacePrefixMapper() {
    // This null is passed to the document handler as its prefix mapper.
    return null; // no mapper by default
  }
  
  /**
   * Override either overload to adjust the source before it is parsed.
   */
  protected InputSource createInputSource(Reader input) throws IOException {
    return new InputSource(input);
  }
  
  protected InputSource createInputSource(InputStream input) throws IOException {
    return new InputSource(input);
  }
  
}
