/*
 * Decodes cvc-maxInclusive-valid messages into a "maxvalue" error that carries the offending
 * value, without queueing it for post-processing.
 */
package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class CVCMaxInclusiveDecoder extends AbstractXercesErrorDecoder {

	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-maxInclusive-valid:");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		String errorText = ex.getMessage();
		// The value sits between "Value '" and the next quote, so "Value '150' is not facet-valid
		// with respect to maxInclusive '100'" gives 150.
		int startOfValue = errorText.indexOf("Value '") + "Value '".length();
		int endOfValue = errorText.indexOf('\'', startOfValue);
		String valueInError = errorText.substring(startOfValue, endOfValue);

		return makeDocumentError(ex, elementRef, "maxvalue", valueInError);
	}

}
