package solronia.binding;

import solronia.registry.DocumentEventDetail;

import com.jallevel.logging.LoggerFactory;
import com.jallevel.util.reflection.BasicMethodLocator;
import com.jallevel.util.reflection.MethodLocatorCache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import xmldoc.DocumentEventType;
import xmldoc.ElementReference;

/**
 * A binding to an arbitrary Java method for an event notification.
 */
public class DocumentEventBinding {
	private static final Logger logger = LoggerFactory.getLogger( "coreXML.rules"); //$NON-NLS-1$
	
	/**
	 * The method locator to find the event handler methods for this type of object
	 */
	private static MethodLocatorCache eventMethodLocator = new MethodLocatorCache(
			new BasicMethodLocator( new Class[] { DocumentEventDetail.class}, void.class));
	
	/**
	 * Clears cached event-method lookups for the given class loader.
	 */
	public static void flush( ClassLoader classloader) {
		eventMethodLocator.flush( classloader);
	}  
	
	public DocumentEventBinding( Object boundObj, ElementReference ref, String methodName, DocumentEventType evType) {
		boundObject = boundObj;
		reference = ref;
		this.methodName = methodName;
		eventType = evType;
		// A missing method is only logged, and eventMethod stays null. The binding is still
		// constructed.
		setupEventMethod();
	}

	/**
	 * Looks up the event method on the bound object.
	 */
	private void setupEventMethod() {
		// The target must take one DocumentEventDetail argument and return void.
		eventMethod = eventMethodLocator.locateMethod( boundObject.getClass(), methodName);
		if ( eventMethod == null) {
			logger.severe( "No method 'public void " + methodName + "()' found " + //$NON-NLS-1$ //$NON-NLS-2$
					" on class " + boundObject.getClass()); //$NON-NLS-1$
		}
		else {
			eventMethod.setAccessible( true);
		}
	}
	
	/**
	 * The event method to invoke.
	 */
	private Method eventMethod;

	@SuppressWarnings( "nls")
	public void invoke( DocumentEventDetail detail) {
		try {
			// Nothing escapes this call. A null eventMethod causes a NullPointerException, which
			// is caught and logged, and handler exceptions are logged and not rethrown.
			eventMethod.invoke( boundObject, detail);
		}
		catch ( InvocationTargetException e) {
			logger.log( Level.SEVERE,  e.getTargetException().getMessage(), e.getTargetException());
		}
		catch ( Exception e) {
			logger.log( Level.SEVERE,  e.getMessage(), e);
		}
	}
	
	public String toString() {
		return "ElementEventBinding [Ref='" + reference + "', method='public void " + methodName + "()' on object '" + boundObject + "' for event '" + eventType + "']";
	}
	
	/**
	 * The event type that this binder is associated with.
	 */
	private final DocumentEventType eventType;

	/**
	 * The reference to the element we are interested in.
	 */
	private final ElementReference reference;
	
	/**
	 * The method to invoke as the event notification callback.
	 */
	private final String methodName;

	/**
	 * The bound object to call the event notification method on.
	 */
	private final Object boundObject;
	
	public DocumentEventType getEventType() {
		return eventType;
	}
	
	public ElementReference getReference() {
		return reference;
	}
	
	/**
	 * Generates a suitable hash code for this object.
	 */
	public int hashCode() {
		// Uses the same four fields as equals, so equal bindings hash alike. None of the fields
		// may be null.
		return reference.hashCode() ^ methodName.hashCode() ^ boundObject.hashCode() ^ eventType.hashCode();
	}
	
	/**
	 * Compares if another object equals this one.
	 */
	public boolean equals( Object other) {
		boolean result = false;
		// Requires the exact same class, so a subclass instance never equals a base-class one.
		if ( other != null && getClass() == other.getClass()) {
			DocumentEventBinding that = (DocumentEventBinding)other;
			// The event type is compared by identity. The other fields use equals.
			result = this.boundObject.equals( that.boundObject) && 
				     this.methodName.equals( that.methodName) &&
				     this.reference.equals( that.reference) &&
				     this.eventType == that.eventType;
		}
		return result;
	}

}
