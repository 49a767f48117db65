package solronia.binding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * Binds element values to properties of a bound object. Every registered binding maker is tried
 * for each property.
 */
public class ValueBinder {

	/**
	 * The array is kept by reference and must not be null. Every per-path add iterates over it.
	 */
	public ValueBinder( String[] namespaces, Object boundObject) {
		this.namespaces = namespaces;
		this.boundObject = boundObject;
	}
	
	/**
	 * Wraps the single namespace so the per-namespace loops still apply.
	 */
	public ValueBinder( String namespace, Object boundObject) {
		this( new String[] { namespace}, boundObject);
	}

	/**
	 * Adds a binding for the supplied path, using the bound object
	 * @param pathToElement the path to the element that we are interested
	 * in binding and extracting the value data from.
	 * @param propertyName the name of the property
	 */
	public void add( String pathToElement, String propertyName) {
		// Adds one round of bindings per namespace.
		for ( String namespace: namespaces) {
			add( namespace, pathToElement, propertyName);
		}
	}
	
	/**
	 * Adds a binding for the supplied path, using the bound object
	 * @param namespace the namespace URI of the element that we are interested in binding to
	 * @param pathToElement the path to the element that we are interested
	 * in binding and extracting the value data from.
	 * @param propertyName the name of the property
	 */
	public void add( String namespace, String pathToElement, String propertyName) {
		add( namespace, pathToElement, propertyName, boundObject);
	}
	
	/**
	 * Adds a binding for the supplied path.  This version
	 * allows the client to specify a bound object that may not be the same as
	 * the boundObject used in the constructor.
	 * @param pathToElement the path to the element that we are interested
	 * in binding and extracting the value data from.
	 * @param propertyName the name of the property
	 * @param boundObj object to bind the property to
	 */
	public void add( String pathToElement, String propertyName, Object boundObj) {
		for ( String namespace: namespaces) {
			add( namespace, pathToElement, propertyName, boundObj);
		}
	}

	/**
	 * Adds a binding for the supplied path.  This version
	 * allows the client to specify a bound object that may not be the same as
	 * the boundObject used in the constructor.
	 * @param namespace the namespace URI of the element that we are interested in binding to
	 * @param pathToElement the path to the element that we are interested
	 * in binding and extracting the value data from.
	 * @param propertyName the name of the property
	 * @param boundObj object to bind the property to
	 */
	public void add( String namespace, String pathToElement, String propertyName, Object boundObj) {
		// Builds the reference from the namespace and path before delegating.
		add( SimpleElementReference.makeReference( namespace, pathToElement), propertyName, boundObj);
	}

	/**
	 * Adds a binding for the supplied element reference, using the bound object
	 * @param ref the reference to match
	 * @param propertyName the name of the property
	 */
	public void add( ElementReference ref, String propertyName) {
		// Uses the object given to the constructor.
		add( ref, propertyName, boundObject);
	}

	/**
	 * The binding makers that are tried for every value binding.
	 */
	private static List<AbstractElementBinding.ElementBindingMaker<?>> bindingTypes = new ArrayList<AbstractElementBinding.ElementBindingMaker<?>>();
	
	// Default elementBinding types - note the ordering
	static {
		// This list is static and shared by every ValueBinder. The order here is the order in
		// which bindings are added for a property.
		bindingTypes.add( ValueBinding.bindingMaker);
		bindingTypes.add( ReferenceBinding.bindingMaker);
		bindingTypes.add( AttributesBinding.bindingMaker);
		bindingTypes.add( ValueAttributesBinding.bindingMaker);
	}
	
	/**
	 * Adds a binding for the supplied element reference, using the supplied binding object.
	 * A binding is added for every binding maker that finds a matching method.
	 * @param ref the reference to match
	 * @param propertyName the name of the property
	 * @param boundObj object to bind the property to
	 */
	public void add( ElementReference ref, String propertyName, Object boundObj) {
		// Every maker that finds a method adds its own binding, so one property can yield several.
		// For example, 2 namespaces and 2 matching makers give 4 bindings. If no maker matches,
		// nothing is added and nothing is reported.
		for ( AbstractElementBinding.ElementBindingMaker<?> maker: bindingTypes) {
			Method method = maker.locateMethod( boundObj, propertyName);
			if ( method != null) {
				add( maker.makeBinding( ref, boundObj, propertyName, method));
			}
		}
	}
	
	/**
	 * Adds a binding object to this binder.
	 * @param binding the binding to add
	 */
	public void add( ElementBinding binding) {
		// Duplicates are not checked.
		bindings.add( binding);
	}
	
	/**
	 * Gets the bindings object
	 * @return the bindings object.
	 */
	public List<ElementBinding> getBindings() {
		// Returns the live list. Changes made by callers change the binder's contents.
		return bindings;
	}
	
	/**
	 * The list of namespaces that apply to this value binder.
	 */
	private final String[] namespaces;
	
	/**
	 * The list of bindings.
	 */
	private final List<ElementBinding> bindings = new ArrayList<ElementBinding>();

	/**
	 * The object we are being bound to
	 */
	private final Object boundObject;
	
}
