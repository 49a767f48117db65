package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * Decodes the fatal error:
 * The content of elements must consist of well-formed character data or markup.
 * as "value": the rules bound to an element drop its "format" errors, since they report the format
 * themselves when the element ends, and after a fatal error the element never ends.
 */
public class WellFormedTextOrMarkupDecoder extends AbstractXercesErrorDecoder {

	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("The content of elements must consist of well-formed character data or markup.");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		return makeDocumentError(ex, elementRef, "value", null);
	}
}
