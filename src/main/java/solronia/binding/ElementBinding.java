package solronia.binding;

import xmldoc.Attribute;
import xmldoc.ElementReference;

/**
 * A binding to an arbitrary Java method.
 */
public interface ElementBinding {
	
	public ElementReference getReference();
	
	/**
	 * Called with the attributes of the element as it starts.
	 */
	public void startElement( Attribute[] attrs);
	
	/**
	 * Invoked when we are done processing the element
	 */
	public void endElement();

	public void reset();
	
	/**
	 * @return for text-oriented bindings, true if the binding wants the value of the item's text,
	 * false otherwise.
	 */
	public boolean wantsValue();

	/**
	 * In AbstractElementBinding, the text is stored only when wantsValue returns true.
	 */
	public void setElementText( String text);

	public Object getBoundObject();
	
	/**
	 * AbstractElementBinding narrows this to String.
	 */
	public Object getBoundProperty();

}
