package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * Reports enumeration failures as "value", or as "blank" when the quoted value is empty and no
 * quote follows it.
 */
public class CVCEnumerationValidDecoder extends AbstractXercesErrorDecoder {

	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-enumeration-valid:");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		String errorText = ex.getMessage();
		int valueStart = errorText.indexOf('\'') + 1;
		int valueEnd = errorText.indexOf('\'', valueStart);
		String value = errorText.substring(valueStart, valueEnd);
		String code = "value";

		if (value.equals("")) {
			// Check to see if the content as received was as an empty string.
			//  Otherwise, it was white space that Xerces collapsed to a blank string.
			if (errorText.length() > valueEnd + 1 && errorText.substring(valueEnd + 1, valueEnd + 2).equals("'")) {
				code = "value";
			}				
			else {
				code = "blank";
			}
		}

		return makeDocumentError(ex, elementRef, code, null);

	}
}
