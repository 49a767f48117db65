package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * Reports cvc-minLength-valid errors as "blank" when the quoted value is empty, otherwise as
 * "format" with the value.
 */
public class CVCMinLengthDecoder extends AbstractXercesErrorDecoder {

	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-minLength-valid:");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		String errorText = ex.getMessage();
		int startOfValue = errorText.indexOf("Value '") + "Value '".length();
		int endOfValue = errorText.indexOf('\'', startOfValue);
		
		// Equal indices mean the closing quote directly follows "Value '", as in "Value ''".
		if (startOfValue == endOfValue) {
			// the empty string was reported so it must be the blank substitute
			return makeDocumentError(ex, elementRef, "blank", null);
		}
		else {
			// The value must have been present but invalid
			String valueInError = errorText.substring(startOfValue, endOfValue);
			return makeDocumentError(ex, elementRef, "format", valueInError);
		}
	}

}
