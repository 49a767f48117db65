/*
 * Carries, in a final field, the reference of the element that just ended; the registry builds one
 * per endElement call for endElement event bindings.
 */
package solronia.registry;

import xmldoc.ElementReference;

public class EndElementDetail implements DocumentEventDetail 
{
	private final ElementReference elementReference;
	public EndElementDetail(ElementReference elementReference) {
		this.elementReference = elementReference;
	}
	public ElementReference getElementReference() {
		return elementReference;
	}
	@Override
	public String toString() {
		return "EndElementDetail [" + elementReference + "]";
	}
}
