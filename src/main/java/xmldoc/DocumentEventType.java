package xmldoc;

/**
 * The document events a DocumentEventBinding can be dispatched on.
 */
public enum DocumentEventType {
	startDocument, endDocument, startElement, endElement
}
