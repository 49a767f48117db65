package solronia.binding;

import java.lang.reflect.Method;

import xmldoc.Attribute;
import xmldoc.ElementReference;

/**
 * Binds the text of an element to a setter taking a String, called as the element ends.
 */
public class ValueBinding extends AbstractElementBinding {

	public static final ElementBindingMaker<ValueBinding> bindingMaker = new SetterBindingMaker<ValueBinding>( String.class) {
		public ValueBinding makeBinding( ElementReference ref, Object boundObj, String boundProperty, Method setter) {
			return new ValueBinding( ref, boundObj, boundProperty, setter);
		}
	};

	public ValueBinding( ElementReference ref, Object boundObject, String boundProperty, Method setter) {
		super( ref, boundObject, boundProperty, setter);
	}

	@Override
	public boolean wantsValue() {
		return true;
	}

	public void startElement( Attribute[] attrs) {
	}

	public void endElement() {
		invokeSetter( getValue());
	}
}
