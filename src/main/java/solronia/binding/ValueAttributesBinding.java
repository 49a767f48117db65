package solronia.binding;

import java.lang.reflect.Method;

import xmldoc.Attribute;
import xmldoc.ElementReference;

/**
 * Binds the text and the attributes of an element to a setter taking (String, Attribute[]), called as the element ends.
 */
public class ValueAttributesBinding extends AbstractElementBinding {

	public static final ElementBindingMaker<ValueAttributesBinding> bindingMaker = new SetterBindingMaker<ValueAttributesBinding>( String.class, Attribute[].class) {
		public ValueAttributesBinding makeBinding( ElementReference ref, Object boundObj, String boundProperty, Method setter) {
			return new ValueAttributesBinding( ref, boundObj, boundProperty, setter);
		}
	};

	public ValueAttributesBinding( ElementReference ref, Object boundObject, String boundProperty, Method setter) {
		super( ref, boundObject, boundProperty, setter);
	}

	/**
	 * The attributes of the element being read.
	 */
	private Attribute[] attributes = Attribute.EMPTY_ATTRIBUTE_LIST;

	@Override
	public boolean wantsValue() {
		return true;
	}

	public void startElement( Attribute[] attrs) {
		attributes = attrs;
	}

	public void endElement() {
		invokeSetter( getValue(), attributes);
	}
}
