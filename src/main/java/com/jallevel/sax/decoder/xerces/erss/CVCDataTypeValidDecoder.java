package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * cvc-datatype-valid
 *
 * Decodes errors such as:
 * cvc-datatype-valid.1.2.1: '1.5x' is not a valid value for 'decimal'.
 * as "format" with the value, or as "blank" when the quoted value is empty and no quote follows it.
 */
public class CVCDataTypeValidDecoder extends AbstractXercesErrorDecoder {

	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-datatype-valid");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		String errorText = ex.getMessage();
		int valueStart = errorText.indexOf('\'') + 1;
		int valueEnd = errorText.indexOf('\'', valueStart);
		String value = errorText.substring(valueStart, valueEnd);
		String code = "format";
		if (value.equals("") && !(errorText.length() > valueEnd + 1 && errorText.charAt(valueEnd + 1) == '\'')) {
			code = "blank";
		}
		return makeDocumentError(ex, elementRef, code, value);
	}
}
