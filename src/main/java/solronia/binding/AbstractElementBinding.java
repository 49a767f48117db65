package solronia.binding;

import com.jallevel.logging.LoggerFactory;
import com.jallevel.util.reflection.MethodLocatorCache;
import com.jallevel.util.reflection.SetterMethodLocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import xmldoc.ElementReference;

/**
 * Base implementation of an element binding to a property setter of a bound object.
 *
 */
public abstract class AbstractElementBinding implements ElementBinding {

	/**
	 * The interface for helper classes that can both locate a method (based on the reference),
	 * and create a binding (once the method is located in the bound object).
	 */
	public interface ElementBindingMaker<T extends ElementBinding> {
	
		/**
		 * Locates the method in the bound object and returns it.  This method should
		 * account for any needed properties etc.
		 * @param boundObj the object to locate the method from
		 * @param propertyName the name of the property
		 * @return the located method (or null)
		 */
		public Method locateMethod( Object boundObj, String propertyName);

		/**
		 * Return an appropriately constructed Binding object
		 */
		public T makeBinding( ElementReference ref, Object boundObj, String boundProperty, Method setter);
	}

	/**
	 * A maker that locates the JavaBeans setter of a property taking the given argument types.
	 */
	protected abstract static class SetterBindingMaker<T extends ElementBinding> implements ElementBindingMaker<T> {
		private final MethodLocatorCache setterLocator;

		protected SetterBindingMaker( Class< ?>... argTypes) {
			setterLocator = new MethodLocatorCache( new SetterMethodLocator( argTypes));
		}

		public Method locateMethod( Object boundObj, String propertyName) {
			Method method = setterLocator.locateMethod( boundObj.getClass(), propertyName);
			if ( method != null) {
				method.setAccessible( true);
			}
			return method;
		}
	}

	/**
	 * @param ref the reference to this object
	 * @param boundObject the bound object
	 * @param boundProperty the bound property
	 * @param setter the setter method itself
	 */
	protected AbstractElementBinding( ElementReference ref, Object boundObject, String boundProperty, Method setter) {
		// Values are stored as given, with no null checks. Subclasses reach the setter through
		// getSetter.
		reference = ref;
		this.boundObject = boundObject;
		this.boundProperty = boundProperty;
		this.setter = setter;
	}

	/**
	 * Determines if this element wants the unprocessed value of the element text.  The default implementation
	 * does not want this, returning false.  However, derived classes can ask for this.
	 * @return true if this binder wants the text, false if it does not.
	 */
	public boolean wantsValue() {
		// While this returns false, reset and setElementText do nothing and getValue keeps
		// returning "".
		return false;
	}
	
	/**
	 * Resets the value to an empty string.
	 */
	public void reset() {
		if ( wantsValue()) {
			// Only bindings that want the text track it. Others keep their current value.
			elementText = "";
		}
	}
	
	/**
	 * Sets the text of the element to this binding.
	 */
	public void setElementText( String text) {
		if ( wantsValue()) {
			elementText = text;
		}
	}
	
	/**
	 * Returns the current value of this binding.
	 * @return the binders current value.
	 */
	protected String getValue() {
		// Returns "" if text was never stored. Returns null if setElementText was given null while
		// wantsValue was true.
		return elementText;
	}

	/**
	 * The current element text being returned.
	 */
	private String elementText = "";
	
	/**
	 * Gets the reference associated with this element binding.
	 */
	public ElementReference getReference() {
		return reference;
	}
	
	/**
	 * The reference to this element
	 */
	private final ElementReference reference;
	
	public Object getBoundObject() {
		return boundObject;
	}
	
	private final Object boundObject;
	
	public String getBoundProperty() {
		return boundProperty;
	}
	
	private final String boundProperty;
	
	protected Method getSetter() {
		return setter;
	}

	private static final Logger logger = LoggerFactory.getLogger( "solronia.binding"); //$NON-NLS-1$

	/**
	 * Calls the setter on the bound object; failures are logged, not rethrown.
	 */
	protected void invokeSetter( Object... args) {
		try {
			setter.invoke( boundObject, args);
		}
		catch ( InvocationTargetException e) {
			logger.log( Level.SEVERE,  e.getTargetException().getMessage(), e.getTargetException());
		}
		catch ( Exception e) {
			logger.log( Level.SEVERE,  e.getMessage(), e);
		}
	}
	
	private final Method setter;
}
