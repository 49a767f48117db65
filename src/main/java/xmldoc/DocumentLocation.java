/*
 * Position in an XML document: a line and column, the element involved and, optionally, the SAX
 * attributes there. Every constructor leaves a non-null element reference taken from the shared
 * cache. A missing reference is replaced by the one for an empty namespace and an empty path.
 */
package xmldoc;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

import processingError.Location;

public class DocumentLocation implements Location {
	private final int lineNumber;
	private final int columnNumber;
	private ElementReference elementRef;
	private final Attributes attributes;

	public int getColumnNumber() {
		return columnNumber;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public DocumentLocation(int lineNumber, int columnNumber, ElementReference ref, Attributes attributes) {
		this.lineNumber = lineNumber;
		this.columnNumber = columnNumber;
		// A null reference becomes the cached one for ("", ""), so getTagName can call getXPath
		// without a null check.
		if (ref != null) {
			this.elementRef = ref;
		} else {
			this.elementRef = SimpleElementReference.makeReference("", "");
		}
		this.attributes = attributes;
	}

	/**
	 * Builds the element reference from a plain tag name.
	 */
	public DocumentLocation(int lineNumber, int columnNumber, String tagName, Attributes attributes) {
		this.lineNumber = lineNumber;
		this.columnNumber = columnNumber;
		// Uses an empty namespace, so the same tag name always maps to the same cached reference.
		this.elementRef = SimpleElementReference.makeReference("", tagName);
		this.attributes = attributes;
	}

	public DocumentLocation(int lineNumber, int columnNumber, String tagName) {
		this(lineNumber, columnNumber, tagName, null);
	}

	public DocumentLocation(SAXParseException ex, ElementReference elementRef) {
		// Line and column come from the parser exception; the attributes stay null.
		this(ex.getLineNumber(), ex.getColumnNumber(), elementRef, null);
	}

	public String getTagName() {
		// Returns the element reference's XPath string.
		return elementRef.getXPath();
	}

	public Attributes getAttributes() {
		return attributes;
	}

}
