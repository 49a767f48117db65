/*
 * Runs one validation of an XML document: entity resolvers are gathered, services are obtained
 * from the DocumentValidator, a pooled Xerces parser is driven through the document handler, and
 * the collected errors are turned into a result by the delegate. Per-run state (params, delegate,
 * rule registry, handler) lives in fields that are set at the start of validate and cleared in its
 * finally block. Providers get this object during that window to register rules and element
 * processors, and the rule registry calls back into handleNamespace so providers can react to
 * namespaces met in the document.
 */
package com.jallevel.docValidator;

import solronia.BusinessRule;
import solronia.ElementProcessor;
import solronia.registry.BusinessRuleRegistry;
import solronia.registry.NamespaceHandler;
import solronia.util.BusinessRuleCollector;

import com.jallevel.sax.xerces.XercesParserMaker;
import com.jallevel.util.OneShotUseException;
import com.jallevel.util.OneShotUseSupport;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import processingError.ErrorLimitExceeded;
import processingError.ProcessingError;

import xmldoc.DocumentErrorBean;
import xmldoc.sax.DocumentHandler;
import xmldoc.sax.TerminateParse;
import xmldoc.util.EntityResolver;

/**
 * Supports XML validation on a number of levels.  The base support exposed
 * here is bound to a DocumentValidator instance, but the controller
 * has a broader interface.  Its interface exposes the inner workings of
 * the DocumentValidator.  DocumentValidator instances should expose safe 
 * features to the user.
 *
 */
class DocumentValidatorImpl 
  extends OneShotUseSupport
  implements DocumentValidatorController,
             DocumentValidatorImplementor, 
             PostValidationDelegate,
             NamespaceHandler
{

  /**
   * Providers are cleared at the end of each run, while resolvers added through addResolver are
   * kept.
   */
  private final List<ValidatorProvider> providers = new ArrayList<ValidatorProvider>();
  private final List<EntityResolver> resolvers = new ArrayList<EntityResolver>();
  
  /**
   * Non-null only while validate is running, so getParams returns null outside a run.
   */
  private ValidationParams params;
  private PostValidationDelegate delegate;
  /**
   * Only set between setupServices and the finally block, so addBusinessRule and
   * addElementProcessor work only during a run.
   */
  private BusinessRuleRegistry ruleRegistry;
  private DocumentHandler docHandler;
  /**
   * When false, the next validate skips the one-shot check once; validate sets it back to true
   * before parsing.
   */
  private boolean checkOneShotUse=true;
  
  @Override
  public void checkOneShotUse() throws OneShotUseException {
    // Calling this explicitly marks the check as done, so the following validate does not apply it
    // a second time for the same run.
    super.checkOneShotUse();
    checkOneShotUse = false; // already checked, so the next validate call skips the check
  }
  
  @Override
  protected String getOneShotUseExceptionMessage() {
    return "Validator instances can only be used once.  Please create a new validator instance for each document you want to validate.";
  }

  public void addProvider(ValidatorProvider provider) {
    this.providers.add(provider);
  }
  
  public void addResolver(EntityResolver resolver) {
    this.resolvers.add(resolver);
  }

  /** 
   * Returns params for the current validation operation.
   * These params should not be modified by implementors.
   */
  public ValidationParams getParams() {
    return this.params;
  }
  
  /** 
   * Returns delegate for the current validation operation.
   */
  public PostValidationDelegate getDelegate() {
    return this.delegate;
  }
  
  /** 
   * Sets delegate for the current validation operation.
   */
  public void setDelegate(PostValidationDelegate delegate) {
    this.delegate = delegate;
  }
  
  /**
   * For implementors -- adds high-level business rule(s).
   */   
  public void addBusinessRules(String basePackageName) {
    // Reads the bizrule params of the current run, so it needs getParams to be non-null.
    addBusinessRules(BusinessRuleCollector.collectRules(basePackageName,
                                                        getParams().getBizruleParams()));
  }
  
  /**
   * For implementors -- adds high-level business rules.
   */   
  public void addBusinessRules(List<BusinessRule> rules) {
    for (BusinessRule rule : rules) {
      addBusinessRule(rule);
    }
  }  
  
  /**
   * For implementors -- adds a high-level business rule.
   */   
  public void addBusinessRule(BusinessRule rule) {
    ruleRegistry.registerBusinessRule(rule);
  }  

  /**
   * For implementors -- adds a low-level element processor.
   */
  public void addElementProcessor(ElementProcessor processor) {
    ruleRegistry.registerElementProcessor(processor);
  }  
  
  public ValidationResultInterface validate(
                         DocumentValidator validator,
                         Reader input,
                         ValidationParams params,
                         PostValidationDelegate delegate)
                           throws ValidationException
  {
    // The Object cast selects the private overload; parseDocument later branches on the runtime
    // type, which is only ever a Reader or an InputStream.
    return validate(validator, (Object) input, params, delegate);
  }
    
  public ValidationResultInterface validate(
                         DocumentValidator validator,
                         InputStream input,
                         ValidationParams params,
                         PostValidationDelegate delegate)
                           throws ValidationException
  {
    return validate(validator, (Object) input, params, delegate);
  }
      
  private ValidationResultInterface validate(
                         DocumentValidator validator,
                         Object input,
                         ValidationParams params,
                         PostValidationDelegate delegate)
                           throws ValidationException
  {
    // This check sits before the try, so a OneShotUseException reaches the caller unwrapped and
    // the finally cleanup does not run.
    if (checkOneShotUse) {
      checkOneShotUse();
    }
    // Re-arms the check so any later call is checked even when checkOneShotUse was called
    // explicitly before this one.
    checkOneShotUse = true;
    try {
      long startTime = System.currentTimeMillis();
      if (params == null) {
        // Default params are an anonymous subclass, so every default run yields the same
        // getVariant key and shares one grammar pool.
        params = new ValidationParams() {
          // internal params (currently)
        };
      }
      // A null date leaves the thread-local unset, so CurrentDate falls back to the system date;
      // the finally block clears any override.
      CurrentDate.init(params.getCurrentDate());
      this.params = params;
      this.delegate = delegate;          
      
      // Order matters: createEntityResolver reads this.params set just above, setupServices hands
      // the resolver to the document handler and creates the registry, and providers are
      // initialised after that so they can use the registry before parsing starts.
      CompositeEntityResolver entityResolver = createEntityResolver();
      DocumentValidatorServices services = setupServices(validator, entityResolver);
            
      initProviders();

      parseDocument(params, entityResolver, services, input);
      destroyProviders();
      
      List<ProcessingError> processingErrors = services.getErrorCollector().getErrors();
      // Without a delegate this object answers createResult with an empty ValidationResultBean;
      // this.delegate itself stays null.
      if (delegate == null) {
        delegate = this;
      }
      ValidationResultInterface result = delegate.createResult(processingErrors, params);
      // Errors and time overwrite whatever the returned result held; the time counts milliseconds
      // from before setup until after the result is created.
      result.setProcessingErrors(processingErrors);
      result.setProcessingTime(System.currentTimeMillis() - startTime);
              
      return result;
    }
    catch (Exception e) {
      // Any failure inside the try, including from providers or the delegate, reaches the caller
      // as a ValidationException.
      throw new ValidationException(e);
    }
    finally {
      // Runs on success and failure alike: per-run fields go null, which makes interrupt return
      // false, providers are dropped, the thread's date override is removed and the validator's
      // completion hook is called.
      this.params = null;
      this.delegate = null;
      this.ruleRegistry = null;
      this.docHandler = null;
      this.providers.clear();
      CurrentDate.destroy();
      validator.validationComplete();
    }
  }

  private void parseDocument(ValidationParams params,
                             CompositeEntityResolver entityResolver,
                             DocumentValidatorServices services,
                             Object input) throws IOException, SAXException {
    XMLReader parser = null;
    try {
      // create parser
      parser = createParser(params, entityResolver);

      InputSource inputSource;
      if (input instanceof Reader) {
        inputSource = services.createInputSource((Reader)input);
      }
      else {
        inputSource = services.createInputSource((InputStream)input);
      }
      parser.parse(inputSource);
    }
    catch (ErrorLimitExceeded ele) {
      // Parsing stops once the error limit is hit; if reporting is enabled one more error is
      // appended at the last error's location, e.g. a limit of 100 gives the message "More than
      // 100 errors generated. Aborting document check."
      if (params.getReportErrorLimitExceeded()) {
        DocumentErrorBean error = new DocumentErrorBean(ele.getLastError().getLocation());
        error.setSubCode("5012");
        error.setSAXErrorMessage("More than " + ele.getMaxErrors() +
                                 " errors generated. Aborting document check.");
        
        services.getErrorCollector().getErrors().add(error);
      }
    }
    catch (TerminateParse tp) {
      //   eat -
      //   -- this carries info but no error for not processing correctly
    }
    catch (SAXException e) {
      //
      //   errors are stored in doc handler
      //   Assure we end the DocumentHandler's handler chain
      docHandler.endDocument();
    }
    finally {
      if (parser != null) {
        // The parser goes back to XercesParserMaker whether parsing finished, stopped early or
        // threw.
        XercesParserMaker.release(parser);
      }
    }
  }

  private XMLReader createParser(ValidationParams params,
                                 CompositeEntityResolver entityResolver) throws SAXException {
    XMLReader parser;
    // The variant serves as the grammar pool key, so runs whose params share a key share cached
    // grammars.
    Object grammarPoolKey = params.getVariant();
    // The schema locations are the concatenation of every resolver's external locations, in
    // resolver order.
    parser = XercesParserMaker.makeParser(params.getParserParams(), 
                                          entityResolver.getExternalSchemaLocations(), 
                                          grammarPoolKey);
    // add handlers
    parser.setContentHandler(this.docHandler);
    // The document handler acts as content, error and entity handler, so setupServices must have
    // set it before this runs.
    parser.setErrorHandler(this.docHandler);
    parser.setEntityResolver(this.docHandler);
    return parser;
  }

  private DocumentValidatorServices setupServices(DocumentValidator validator,
                                                  CompositeEntityResolver entityResolver) {
    // Services come from the validator, so a subclass that overrides createServices supplies its
    // own handler, registry, decoder and mapper.
    DocumentValidatorServices services = validator.createServices(params);
    this.ruleRegistry = services.getRuleRegistry();
    // Registering this object routes namespace notifications from the registry to handleNamespace
    // and so on to the providers.
    this.ruleRegistry.registerNamespaceHandler(this);
    
    this.docHandler = services.getDocumentHandler();
    this.docHandler.setEntityResolver(entityResolver);
    this.docHandler.setExceptionDecoder(services.getExceptionDecoder());
    this.docHandler.setNamespacePrefixMapper(services.getNamespacePrefixMapper());
    
    // objects and listeners that collect errors
    this.docHandler.setErrorCollector(services.getErrorCollector());
    return services;
  }

  boolean interrupt() {
    // Reading the field once means a concurrent finally block setting it to null cannot cause a
    // failure between the check and the call.
    DocumentHandler docHandler = this.docHandler;
    if (docHandler != null) {
      docHandler.interrupt();
      return true;
    }
    return false;
  }
  
  private void initProviders() {
    for (ValidatorProvider provider : providers) {
      // Each provider receives this controller, through which it can read the params and register
      // rules during the run.
      provider.init(this);
    }
  }
  
  private void destroyProviders() {
    for (ValidatorProvider provider : providers) {
      provider.destroy();
    }
  }
  
  /**
   * Provider resolvers are added before those from addResolver, and the composite returns the
   * first non-null result, so earlier resolvers take precedence.
   */
  private CompositeEntityResolver createEntityResolver() {
    CompositeEntityResolver compositeResolver = new CompositeEntityResolver();
    for (ValidatorProvider provider : providers) {
      // A provider may return null here, in which case it contributes no resolver.
      EntityResolver resolver = provider.getEntityResolver(params);
      if (resolver != null) {
        compositeResolver.addResolver(resolver);
      }
    }
    for (EntityResolver resolver : resolvers) {
      compositeResolver.addResolver(resolver);
    }
    return compositeResolver;
  }
  
  //
  // NamespaceHandler (passes through to providers)
  //
  
  public void handleNamespace(String namespace) {
    for (ValidatorProvider provider : providers) {
      // Every namespace reported by the rule registry is offered to each provider in list order.
      provider.provisionNamespace(namespace, this);
    }
  }

  //
  // PostValidationDelegate -- default returns an empty ValidationResult bean.
  //

  public ValidationResultInterface createResult(List<ProcessingError> processingErrors, ValidationParams params) {
    // Used as the delegate whenever validate was given none; errors and time are set on the bean
    // by the caller.
    return new ValidationResultBean();
  }
  
}
