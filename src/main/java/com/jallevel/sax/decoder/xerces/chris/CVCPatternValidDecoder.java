/*
 * Decodes cvc-pattern-valid messages by pulling out the quoted value and choosing a "blank" or
 * "format" error from it; only blank errors are queued for post-processing.
 */
package com.jallevel.sax.decoder.xerces.chris;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.sax.DocumentErrorPostProcessor;

public class CVCPatternValidDecoder extends AbstractXercesErrorDecoder {

	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-pattern-valid:");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		String errorText = ex.getMessage();
		// The value starts just past "Value '" and ends at the next quote, so "Value '' is not
		// facet-valid" gives an empty value.
		int valueStart = errorText.indexOf("Value '") + "Value '".length();
		int valueEnd = errorText.indexOf("'", valueStart);
		String value = errorText.substring(valueStart, valueEnd);
		String code;
		DocumentError error;
		
		if (value.equals("")) {
			code = "blank";
			error = makeDocumentError(ex, elementRef, code, value);
			// Blank errors get the UntilEndElement fixup; format errors are returned without
			// scheduling.
			getErrorPostProcessor().scheduleErrorForProcessing(error, DocumentErrorPostProcessor.FixupType.UntilEndElement);
		}
		else {
			code = "format";
			error = makeDocumentError(ex, elementRef, code, value);
		}
		return error;
	}

}
