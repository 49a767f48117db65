package solronia.binding;

import java.lang.reflect.Method;

import xmldoc.Attribute;
import xmldoc.ElementReference;

/**
 * Binds the attributes of an element to a setter taking an Attribute[], called as the element starts.
 */
public class AttributesBinding extends AbstractElementBinding {

	public static final ElementBindingMaker<AttributesBinding> bindingMaker = new SetterBindingMaker<AttributesBinding>( Attribute[].class) {
		public AttributesBinding makeBinding( ElementReference ref, Object boundObj, String boundProperty, Method setter) {
			return new AttributesBinding( ref, boundObj, boundProperty, setter);
		}
	};

	public AttributesBinding( ElementReference ref, Object boundObject, String boundProperty, Method setter) {
		super( ref, boundObject, boundProperty, setter);
	}

	public void startElement( Attribute[] attrs) {
		invokeSetter( (Object) attrs);
	}

	public void endElement() {
	}
}
