/*
 * Decodes cvc-maxLength-valid messages, reporting each one as a "length" error on the given
 * element; the offending value is not parsed from the message and nothing is queued for
 * post-processing.
 */
package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class CVCBadFormatDecoder extends AbstractXercesErrorDecoder {

	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-maxLength-valid:");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		return makeDocumentError(ex, elementRef, "length", null);
	}

}
