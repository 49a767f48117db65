/*
 * Carries one start-element event to its bindings. The three fields are final and set once in the
 * constructor, and the attributes array is kept as passed, not copied.
 */
package solronia.registry;

import java.util.Arrays;

import xmldoc.Attribute;
import xmldoc.ElementReference;

/**
 * Detail passed to startElement event bindings: the element that opened, its parent (null for
 * the synthetic root) and its attributes.
 */
public class StartElementDetail implements DocumentEventDetail
{
	private final ElementReference parentElementReference;
	private final ElementReference elementReference;
	private final Attribute[] attributes;

	public StartElementDetail(ElementReference parentElementReference, ElementReference elementReference, Attribute[] attributes) {
		this.parentElementReference = parentElementReference;
		this.elementReference = elementReference;
		this.attributes = attributes;
	}
	public ElementReference getParentElementReference() {
		return parentElementReference;
	}
	public ElementReference getElementReference() {
		return elementReference;
	}
	public Attribute[] getAttributes() {
		return attributes;
	}
	@Override
	public String toString() {
		// Arrays.toString lists each attribute and prints "null" when no array was given.
		return "StartElementDetail [" + elementReference + ", parent " + parentElementReference + ", " + Arrays.toString(attributes) + "]";
	}
}
