package solronia.binding;

import java.util.ArrayList;
import java.util.List;

import xmldoc.DocumentEventType;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * Helper class for implementers to use in order to bind events to 
 * methods of java objects.
 */
public class EventBinder {
	
	/**
	 * Creates a new event binder for the supplied namespaces.
	 * @param namespaces the namespaces that will apply to this binder.
	 * @param boundObject the object
	 */
	public EventBinder( String[] namespaces, Object boundObject) {
		// The array is kept by reference and must not be null. Every per-path add iterates over
		// it.
		this.namespaces = namespaces;
		this.boundObject = boundObject;
	}
	
	/**
	 * Creates a new event binder for the supplied namespace
	 * @param namespace the namespace that will apply to this binder.
	 * @param boundObject the object
	 */
	public EventBinder( String namespace, Object boundObject) {
		// Wraps the single namespace so the per-namespace loops still apply.
		this( new String[] { namespace}, boundObject);
	}

	/**
	 * Adds a binding for the supplied event, using the bound object.
	 * The event is defaulted to an XML "start element" event.
	 * @param pathToElement the path to the element that we are interested
	 * in binding to.
	 * @param methodName the method name to bind to
	 */
	public void add( String pathToElement, String methodName) {
		// Without an explicit event type, the binding fires on startElement only.
		add( pathToElement, methodName, DocumentEventType.startElement);
	}
	
	/**
	 * Adds a binding for the supplied event, using the bound object
	 * @param pathToElement the path to the element that we are interested
	 * in binding to.
	 * @param methodName the method name to bind to
	 */
	public void add( String pathToElement, String methodName, DocumentEventType eventType) {
		// Adds one binding per namespace. For example, 3 namespaces give 3 bindings for one path.
		for ( String namespace: namespaces) {
			add( namespace, pathToElement, methodName, eventType);
		}
	}
	
	/**
	 * Adds a binding for the supplied event, using the bound object
	 * @param namespace the namespace URI of the element that we are interested in binding to
	 * @param pathToElement the path to the element that we are interested
	 * in binding.
	 * @param methodName the method name to bind to
	 */
	public void add( String namespace, String pathToElement, String methodName, DocumentEventType eventType) {
		add( namespace, pathToElement, methodName, boundObject, eventType);
	}
	
	/**
	 * Adds a binding for the supplied event.  This version
	 * allows the client to specify a bound object that may not be the same as
	 * the boundObject used in the constructor.
	 * @param pathToElement the path to the element that we are interested
	 * in binding to
	 * @param methodName the name of the method to bind to
	 * @param boundObj object to bind the method to
	 * @param eventType the type of event
	 */
	public void add( String pathToElement, String methodName, Object boundObj, DocumentEventType eventType) {
		// Adds one binding per namespace for the supplied object instead of the constructor's
		// object.
		for ( String namespace: namespaces) {
			add( namespace, pathToElement, methodName, boundObj, eventType);
		}
	}
	
	/**
	 * Adds a binding for the supplied path.  This version
	 * allows the client to specify a bound object that may not be the same as
	 * the boundObject used in the constructor.
	 * @param namespace the namespace URI of the element that we are interested in binding to
	 * @param pathToElement the path to the element that we are interested
	 * in binding to
	 * @param methodName the name of the method to bind to
	 * @param boundObj object to bind the method to
	 * @param eventType the type of event
	 */
	public void add( String namespace, String pathToElement, String methodName, Object boundObj, DocumentEventType eventType) {
		// Builds the reference from the namespace and path before delegating.
		add( SimpleElementReference.makeReference( namespace, pathToElement), methodName, boundObj, eventType);
	}

	/**
	 * Adds a binding for the supplied element reference, using the bound object
	 * @param ref the element reference describing the element to bind to
	 * @param methodName the method name to bind to
	 */
	public void add( ElementReference ref, String methodName, DocumentEventType eventType) {
		// Uses the object given to the constructor.
		add( ref, methodName, boundObject, eventType);
	}

	/**
	 * Adds a binding for the supplied element reference, using the supplied binding object.
	 * @param ref the reference to match
	 * @param methodName the method name to bind to
	 * @param boundObj object to bind the method to
	 * @param eventType the type of event
	 */
	public void add( ElementReference ref, String methodName, Object boundObj, DocumentEventType eventType) {
		// A missing method still produces a binding. Its invoke then logs a failure each time it
		// runs.
		add( new DocumentEventBinding( boundObj, ref, methodName, eventType));
	}
	
	/**
	 * Adds a binding object to this binder.
	 * @param binding the binding to add
	 */
	public void add( DocumentEventBinding binding) {
		// The list keeps duplicates, even though DocumentEventBinding defines equals.
		bindings.add( binding);
	}
	
	/**
	 * Gets the bindings object
	 * @return the bindings object.
	 */
	public List<DocumentEventBinding> getBindings() {
		// Returns the live list. Changes made by callers change the binder's contents.
		return bindings;
	}
	
	/**
	 * The list of namespaces that apply to this event binder.
	 */
	private final String[] namespaces;
	
	/**
	 * The list of bindings.
	 */
	private final List<DocumentEventBinding> bindings = new ArrayList<DocumentEventBinding>();

	/**
	 * The object we are being bound to
	 */
	private final Object boundObject;
	
}
