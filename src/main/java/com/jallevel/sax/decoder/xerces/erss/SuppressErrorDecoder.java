/*
 * Matches Xerces "cvc-complex-type.4:" messages and always reports them with sub-code "suppress"
 * and a null value, so XercesExceptionDecoder never records them as the most recent error.
 */
package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class SuppressErrorDecoder extends AbstractXercesErrorDecoder {

	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-complex-type.4:");
	}

	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		return makeDocumentError(ex, elementRef, "suppress",
				null);
	}
}
