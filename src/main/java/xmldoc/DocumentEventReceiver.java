/*
 * Callbacks for walking a document: namespace, element, text and document start and end events, an
 * XPath locator to attach, and error reporting whose boolean result the implementation decides.
 */
package xmldoc;

import xmldoc.sax.XPathLocator;

public interface DocumentEventReceiver {
	void startNamespace(String namespaceURL);

	void endNamespace(String namespaceURL);

	void startElement(ElementReference ref, Attribute[] attributes);

	void endElement(ElementReference ref);

	void elementText(ElementReference ref, char[] ch, int start, int length);

	void endDocument();

	void startDocument();

	void setXPathLocator(XPathLocator xpathLocator);

	boolean handleError(DocumentError error);
}
