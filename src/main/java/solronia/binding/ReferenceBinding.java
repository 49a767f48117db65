/*
 * Passes the element's own reference to a bound setter as the element starts. bindingMaker builds
 * it for setters that take an ElementReference, and the element's text and its end are not used.
 */
package solronia.binding;

import java.lang.reflect.Method;

import xmldoc.Attribute;
import xmldoc.ElementReference;

/**
 * Binds an element to a setter taking its ElementReference, called as the element starts.
 */
public class ReferenceBinding extends AbstractElementBinding {

	public static final ElementBindingMaker<ReferenceBinding> bindingMaker = new SetterBindingMaker<ReferenceBinding>( ElementReference.class) {
		public ReferenceBinding makeBinding( ElementReference ref, Object boundObj, String boundProperty, Method setter) {
			return new ReferenceBinding( ref, boundObj, boundProperty, setter);
		}
	};

	public ReferenceBinding( ElementReference ref, Object boundObject, String boundProperty, Method setter) {
		super( ref, boundObject, boundProperty, setter);
	}

	public void startElement( Attribute[] attrs) {
		// Passes getReference() rather than anything taken from attrs, so the attributes are
		// ignored.
		invokeSetter( getReference());
	}

	public void endElement() {
	}
}
