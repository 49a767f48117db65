package solronia.binding;

import com.jallevel.logging.LoggerFactory;
import com.jallevel.util.reflection.BasicMethodLocator;
import com.jallevel.util.reflection.MethodLocatorCache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * A binding to an arbitrary Java method for a DocumentError.
 */
public class DocumentErrorBinding {
	private static final Logger logger = LoggerFactory.getLogger( "solronia.binding"); //$NON-NLS-1$
	
	/**
	 * The method locator to find the error handler methods for this type of object
	 */
	private static MethodLocatorCache errorHandlerMethodLocator = new MethodLocatorCache(
			new BasicMethodLocator( new Class[] { DocumentError.class}, boolean.class));
	
	/**
	 * The method locator to find the isActive method
	 */
	private static MethodLocatorCache isActiveLocator = new MethodLocatorCache(
			new BasicMethodLocator( new Class[] { }, boolean.class));
	
	/**
	 * Clears the error-handler and isActive caches for the class loader.
	 */
	public static void flush( ClassLoader classloader) {
		errorHandlerMethodLocator.flush( classloader);
		isActiveLocator.flush( classloader);
	}  
	
	/**
	 * @param boundObj the object to bind the method to
	 * @param ref the reference we want to bind to
	 * @param methodName the name of the method to invoke.
	 */
	public DocumentErrorBinding( Object boundObj, ElementReference ref, String methodName) {
		boundObject = boundObj;
		reference = ref;
		// A handler name that cannot be found is only logged. The binding is still built, and with
		// no handlers invoke always returns false.
		setupErrorHandlerMethod( methodName);
		setupIsActiveMethod();
	}

	/**
	 * @param boundObj the object to bind the method to
	 * @param ref the reference we want to bind to
	 * @param methodNames the array of names of the methods to invoke.
	 */
	public DocumentErrorBinding( Object boundObj, ElementReference ref, String[] methodNames) {
		boundObject = boundObj;
		reference = ref;
		// Each name is looked up separately. Their order becomes the order in which invoke tries
		// them.
		for ( String methodName: methodNames) {
			setupErrorHandlerMethod( methodName);
		}
		setupIsActiveMethod();
	}

	/**
	 * Sets up the error handler method
	 * @param methodName the name of the error notification method.
	 */
	private void setupErrorHandlerMethod(String methodName) {
		Method errorHandlerMethod = errorHandlerMethodLocator.locateMethod( boundObject.getClass(), methodName);
		if ( errorHandlerMethod == null) {
			logger.severe( "No method 'public boolean " + methodName + "(DocumentError)' found " + //$NON-NLS-1$ //$NON-NLS-2$
					" on class " + boundObject.getClass()); //$NON-NLS-1$
		}
		else {
			// Lets the handler be invoked reflectively without Java access checks blocking it.
			errorHandlerMethod.setAccessible( true);
			errorHandlerMethods.add( errorHandlerMethod);
		}
	}

	/**
	 * Looks up the isActive method of the bound object
	 */
	private void setupIsActiveMethod() {
		//	It is OK if this method is null - it just means that the object is assumed to be always active
		isActiveMethod = isActiveLocator.locateMethod( boundObject.getClass(), "isActive"); //$NON-NLS-1$
	}

	/**
	 * Determines if this binding is active or not.
	 * @return true if the binding is active or false if not
	 */
	public boolean isActive() {
		// Defaults to active. A missing isActive method, or a failure while calling it, leaves the
		// binding active.
		boolean result = true;
		try {
			if ( isActiveMethod != null) {
				// The locator matched only boolean-returning methods, so the boxed result is a
				// Boolean.
				Boolean bool = (Boolean) isActiveMethod.invoke( boundObject);
				result = bool.booleanValue();
			}
		}
		catch ( InvocationTargetException e) {
			logger.log( Level.SEVERE,  e.getTargetException().getMessage(), e.getTargetException());
		}
		catch ( Exception e) {
			logger.log( Level.SEVERE,  e.getMessage(), e);
		}
		return result;
	}
	
	/**
	 * The current set of error handler methods for this binding. This will normally be
	 * just one method, but might be more than one method if several handlers are bound
	 * to the same element.
	 */
	private final List<Method> errorHandlerMethods = new ArrayList<Method>();
	
	/**
	 * The isActive method (or null if it is missing).
	 */
	private Method isActiveMethod;

	/**
	 * Invokes the handler methods in turn until one of them handles the error.
	 * @return true if the error was handled, false otherwise
	 */
	public boolean invoke( DocumentError error) {
		// Stops at the first handler that returns true. An empty handler list returns false. A
		// handler that throws ends the loop, and the result stays false.
		boolean result = false;
		try {
			Object[] args = { error};
			for ( Method errorHandlerMethod: errorHandlerMethods) {
				Boolean bool = (Boolean) errorHandlerMethod.invoke( boundObject, args);
				result = bool.booleanValue();
				if ( result) {
					break;
				}
			}
		}
		catch ( InvocationTargetException e) {
			logger.log( Level.SEVERE,  e.getTargetException().getMessage(), e.getTargetException());
		}
		catch ( Exception e) {
			logger.log( Level.SEVERE,  e.getMessage(), e);
		}
		return result;
	}
	
	public String toString() {
		return "DocumentErrorBinding [Ref='" + reference + "', methods=" + errorHandlerMethods + " on object '" + boundObject + "']";
	}

	/**
	 * The reference to the element we are interested in.
	 */
	private final ElementReference reference;

	/**
	 * The bound object to call the error handler methods on.
	 */
	private final Object boundObject;
	
	public ElementReference getReference() {
		return reference;
	}
	
	public Object getBoundObject() {
		return boundObject;
	}

}
