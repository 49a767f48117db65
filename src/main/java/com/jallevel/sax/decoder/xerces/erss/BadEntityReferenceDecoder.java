package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * Decodes the fatal entity reference errors as "value" (see WellFormedTextOrMarkupDecoder), with
 * the entity name as the value where the message quotes one:
 * The entity "foo" was referenced, but not declared.
 * The entity name must immediately follow the '&amp;' in the entity reference.
 * The reference to entity "x" must end with the ';' delimiter.
 */
public class BadEntityReferenceDecoder extends AbstractXercesErrorDecoder {

	@Override
	public boolean canDecode(SAXParseException ex) {
		String message = ex.getMessage();
		return message.startsWith("The entity ") || message.startsWith("The reference to entity ");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		String message = ex.getMessage();
		String entityName = message.indexOf('"') >= 0 ? extractString(message, "\"", "\"") : null;
		return makeDocumentError(ex, elementRef, "value", entityName);
	}
}
