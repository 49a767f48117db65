package solronia;

import solronia.binding.DocumentErrorBinding;
import solronia.binding.DocumentEventBinding;
import solronia.binding.ElementBinding;
import solronia.binding.ErrorBinder;
import solronia.binding.EventBinder;
import solronia.binding.ValueBinder;

import java.util.List;

import processingError.NullErrorCollector;
import processingError.ProcessingErrorCollector;

import xmldoc.DocumentError;
import xmldoc.sax.XPathLocator;

/**
 * Abstract element processor convenience class for implementers.  Processors can be derived
 * from this class to take advantage of capabilities for doing value binding, event registration
 * and error handling as well as default implementations for many interface methods.
 *
 */
public abstract class AbstractElementProcessor implements ElementProcessor {
	
	/**
	 * The current error collector.  The default is a null instance.
	 */
	private ProcessingErrorCollector errorCollector = NullErrorCollector.instance();
	
	/**
	 * The value binder.  This is created on first use. It is responsible
	 * for connecting values to java methods.
	 */
	private ValueBinder valueBinder;
	
	/**
	 * The event binder.  This is created on first use.  It is responsible
	 * for connecting XML document events with java methods.
	 */
	private EventBinder eventBinder;
	
	/**
	 * The error binder.  This is created on first use.  It is responsible for 
	 * connecting XML document error handling methods with java methods.
	 */
	private ErrorBinder errorBinder;
	
	/**
	 * Gets the value binder, creating it if necessary.
	 * @return the value binder
	 */
	protected ValueBinder getValueBinder() {
		// The namespaces and bound object are read only when the binder is first created. Changing
		// getApplicableNamespaces or getBoundObject after that does not affect the existing
		// binder.
		if ( valueBinder == null) {
			valueBinder = new ValueBinder( getApplicableNamespaces(), getBoundObject());
		}
		return valueBinder;
	}
	
	/**
	 * Gets the event binder
	 * @return the event binder
	 */
	protected EventBinder getEventBinder() {
		// The same first-use rule applies: namespaces and bound object are fixed when this binder
		// is created.
		if ( eventBinder == null) {
			eventBinder = new EventBinder( getApplicableNamespaces(), getBoundObject());
		}
		return eventBinder;
	}
	
	/**
	 * Gets the error binder
	 * @return the error binder
	 */
	protected ErrorBinder getErrorBinder() {
		// The same first-use rule applies: namespaces and bound object are fixed when this binder
		// is created.
		if ( errorBinder == null) {
			errorBinder = new ErrorBinder( getApplicableNamespaces(), getBoundObject());
		}
		return errorBinder;
	}
	
	/**
	 * Handles an error, returning true if the error was handled or false if the error
	 * was not handled.
	 * @param documentError the error in question
	 * @return true if the error was handled, false otherwise.
	 */
	public boolean handleError( DocumentError documentError) {
		// Reports every error as not handled. AbstractBusinessRule overrides this to raise a rule
		// error instead.
		return false;
	}
	
	/**
	 * Perform any post-registration required actions.  The default behavior is to
	 * do nothing.
	 */
	public void postRegistrationSetup() {
		;
	}

	/**
	 * Gets the object bound to this value binder.  By default, it is "this".
	 * @return the object associated with this value binder.
	 */
	protected Object getBoundObject() {
		// Overriding this redirects all binders to another object. The override must be in place
		// before any binder is first created.
		return this;
	}

	/**
	 * Gets the namespaces that apply to all bindings in this business rule.
	 * @return the array of applicable namespaces
	 */
	protected abstract String[] getApplicableNamespaces();

	/**
	 * Gets the error collector being used.
	 * @return the error collector being used by this rule.  
	 */
	public ProcessingErrorCollector getErrorCollector() {
		// Never null unless setErrorCollector was given null. It starts as the NullErrorCollector
		// instance.
		return errorCollector;
	}

	/**
	 * Sets the error collector to be used by this rule.
	 * @param errorCollector the error collector to use by this rule
	 */
	public void setErrorCollector( ProcessingErrorCollector errorCollector) {
		// There is no null check. A null collector makes raiseError throw when it adds an error.
		this.errorCollector = errorCollector;
	}

	/**
	 * Adds a value binding for the bound object and using the default binder.
	 * This method forwards the method call directly to the valueBinder member
	 * variable, (which is allocated on demand by accessing the getValueBinder()
	 * method.)
	 * @param pathToElement the path to the element contain the value we want 
	 * to extract.
	 * @param propertyName the name of the property associated with this element.
	 */
	public void addValueBinding( String pathToElement, String propertyName) {
		getValueBinder().add( pathToElement, propertyName);
	}
	
	/**
	 * Adds an event binding for the bound object and using the default binder.
	 * This method forwards the method call directly to the eventBinder member
	 * variable, (which is allocated on demand by accessing the getEventBinder()
	 * method.)
	 * @param pathToElement the path to the element of interest.
	 * @param methodName the name of the event handling method
	 */
	public void addEventBinding( String pathToElement, String methodName) {
		getEventBinder().add( pathToElement, methodName);
	}
	
	/**
	 * Adds an error binding for the bound object and using the default binder.
	 * This method forwards the method call directly to the errorBinder member
	 * variable, (which is allocated on demand by accessing the getErrorBinder()
	 * method.)
	 * @param pathToElement the path to the element of interest.
	 * @param methodName the name of the error handling method
	 */
	public void addErrorBinding( String pathToElement, String methodName) {
		getErrorBinder().add( pathToElement, methodName);
	}

	/**
	 * Returns the value bindings for this element, initializing them first.
	 * @return the list of child value bindings for this element.
	 */
	public List<ElementBinding> getValueBindings() {
		// Initialization runs on every call against the same persistent binder. Bindings added
		// there therefore accumulate, and a second call adds each one again.
		initializeValueBindings();
		return getValueBinder().getBindings();
	}

	/**
	 * Returns the event bindings for this element, initializing them first.
	 * @return the list of child event bindings for this element.
	 */
	public List<DocumentEventBinding> getEventBindings() {
		// Each call re-runs initializeEventBindings on the same binder, so a second call repeats
		// its bindings.
		initializeEventBindings();
		return getEventBinder().getBindings();
	}

	/**
	 * Returns the error bindings for this element, initializing them first.
	 * @return the list of child error bindings for this element.
	 */
	public List<DocumentErrorBinding> getErrorBindings() {
		// Each call re-runs initializeErrorBindings on the same binder, so a second call repeats
		// its bindings.
		initializeErrorBindings();
		return getErrorBinder().getBindings();
	}

	/**
	 * Initializes the event bindings for this element.  The bindings should
	 * call the getEventBinder() methods during initialize in order to access
	 * properly allocated binders.  Typical calls will look like:
	 * <code>
	 * 		getEventBinder().add( pathToElement, methodName);
	 * </code>
	 */
	protected abstract void initializeEventBindings();
	
	/**
	 * Initializes the value bindings for this element.  The bindings should
	 * call the getValueBinder() methods during initialize in order to access
	 * properly allocated binders.  Typical calls will look like:
	 * <code>
	 * 		getValueBinder().add( pathToElement, propertyName);
	 * </code>
	 */
	protected abstract void initializeValueBindings();

	/**
	 * Initializes the error bindings for this element.  The default implementation
	 * does nothing.  The bindings should call the getErrorBinder() methods during
	 * initialize in order to access
	 * properly allocated binders.  Typical calls will look like:
	 * <code>
	 * 		getErrorBinder().add( pathToElement, handlerMethodName);
	 * </code>
	 */
	protected void initializeErrorBindings() {
		// With this default, getErrorBindings returns an empty list.
		;
	}	

	/**
	 * The XML path locator object.
	 */
	private XPathLocator xPathLocator = null;
	
	/**
	 * Gets the XPath locator that applies to this element processor.
	 * @return the xpath locator.
	 */
	public XPathLocator getXPathLocator() {
		// Null until setXPathLocator is called. raiseError checks for that before using it.
		return xPathLocator;
	}

	/**
	 * Sets the path locator.
	 * @param locator the path locator
	 */
	public void setXPathLocator( XPathLocator locator) {
		this.xPathLocator = locator;
	}

}
