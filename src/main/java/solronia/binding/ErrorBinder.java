package solronia.binding;

import java.util.ArrayList;
import java.util.List;

import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * Helper class for implementers to use in order to bind error values to 
 * methods of java objects. 
 */
public class ErrorBinder {
	
	/**
	 * Creates a new error binder for the supplied namespaces.
	 * @param namespaces the namespaces that will apply to this binder.
	 * @param boundObject the object
	 */
	public ErrorBinder( String[] namespaces, Object boundObject) {
		// The array is kept by reference and must not be null. Every per-path add iterates over
		// it.
		this.namespaces = namespaces;
		this.boundObject = boundObject;
	}
	
	/**
	 * Creates a new error binder for the supplied namespace
	 * @param namespace the namespace that will apply to this binder.
	 * @param boundObject the object
	 */
	public ErrorBinder( String namespace, Object boundObject) {
		// Wraps the single namespace so the per-namespace loops still apply.
		this( new String[] { namespace}, boundObject);
	}

	/**
	 * Adds a binding for the supplied path, using the bound object
	 * @param pathToElement the path to the element that we are interested
	 * in binding and extracting the error information from.
	 * @param methodName the name of the error handling method
	 */
	public void add( String pathToElement, String methodName) {
		// Adds one binding per namespace. For example, 2 namespaces give 2 bindings, each doing
		// its own method lookup.
		for ( String namespace: namespaces) {
			add( namespace, pathToElement, methodName);
		}
	}
	
	/**
	 * Adds one binding per namespace that tries several handler methods for the
	 * same element path, using the bound object.
	 * @param pathToElement the path to the element that we are interested in
	 * @param methodNames the names of the error handling methods
	 */
	public void add( String pathToElement, String[] methodNames) {
		// Each binding holds all the handler methods, tried in the given order until one returns
		// true.
		for ( String namespace: namespaces) {
			ElementReference ref = SimpleElementReference.makeReference( namespace, pathToElement);
			DocumentErrorBinding binding = new DocumentErrorBinding( boundObject, ref, methodNames);
			bindings.add( binding);
		}
	}
	
	/**
	 * Adds a binding for the supplied path and namespace, using the bound object
	 * @param namespace the namespace URI of the element that we are interested in binding to
	 * @param pathToElement the path to the element that we are interested in binding and extracting the error 
	 * information from.
	 * @param methodName name of method to use to handle the XML error.
	 */
	public void add( String namespace, String pathToElement, String methodName) {
		// Uses the object given to the constructor.
		add( namespace, pathToElement, methodName, boundObject);
	}
	
	
	/**
	 * Adds a binding for the supplied path.  This version
	 * allows the client to specify a bound object that may not be the same as
	 * the boundObject used in the constructor.
	 * @param pathToElement the path to the element that we are interested
	 * in binding and extracting the error information from.
	 * @param methodName the name of the error handling method
	 * @param boundObj object to bind the method to
	 */
	public void add( String pathToElement, String methodName, Object boundObj) {
		// Adds one binding per namespace for the supplied object, as the two-argument form does
		// for the default object.
		for ( String namespace: namespaces) {
			add( namespace, pathToElement, methodName, boundObj);
		}
	}
	
	/**
	 * Adds a binding for the supplied path.  This version
	 * allows the client to specify a bound object that may not be the same as
	 * the boundObject used in the constructor.
	 * @param namespace the namespace URI of the element that we are interested in binding to
	 * @param pathToElement the path to the element that we are interested
	 * in binding and extracting the error information from.
	 * @param methodName the name of the error handling method
	 * @param boundObj object to bind the method to
	 */
	public void add( String namespace, String pathToElement, String methodName, Object boundObj) {
		add( SimpleElementReference.makeReference( namespace, pathToElement), methodName, boundObj);
	}

	/**
	 * Adds a binding for the supplied element reference, using the bound object
	 * @param ref the reference to match
	 * @param methodName the name of the error handling method
	 */
	public void add( ElementReference ref, String methodName) {
		add( ref, methodName, boundObject);
	}

	/**
	 * Adds a binding for the supplied element reference, using the supplied binding object.
	 * @param ref the reference to match
	 * @param methodName the name of the error handling method
	 * @param boundObj object to bind the method to
	 */
	public void add( ElementReference ref, String methodName, Object boundObj) {
		// If the method is not found, a binding is still added, and it never handles an error.
		add( new DocumentErrorBinding( boundObj, ref, methodName));
	}
	
	/**
	 * Adds a binding object to this binder.
	 * @param binding the binding to add
	 */
	public void add( DocumentErrorBinding binding) {
		// Duplicates are not checked, so the same binding may appear more than once.
		bindings.add( binding);
	}
	
	/**
	 * Gets the bindings object
	 * @return the bindings object.
	 */
	public List<DocumentErrorBinding> getBindings() {
		// Returns the live list. Changes made by callers change the binder's contents.
		return bindings;
	}
	
	/**
	 * The list of namespaces that apply to this error binder.
	 */
	private final String[] namespaces;
	
	/**
	 * The list of bindings.
	 */
	private final List<DocumentErrorBinding> bindings = new ArrayList<DocumentErrorBinding>();

	/**
	 * The object we are being bound to
	 */
	private final Object boundObject;
	
}
