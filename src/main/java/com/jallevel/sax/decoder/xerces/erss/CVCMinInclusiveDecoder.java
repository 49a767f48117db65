/*
 * Decodes cvc-minInclusive-valid messages into a "minvalue" error that carries the offending
 * value, without queueing it for post-processing.
 */
package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class CVCMinInclusiveDecoder extends AbstractXercesErrorDecoder {

	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-minInclusive-valid:");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		String errorText = ex.getMessage();
		// The value runs from just after "Value '" to the next quote, so "Value '-5' is not
		// facet-valid with respect to minInclusive '0'" gives -5.
		int startOfValue = errorText.indexOf("Value '") + "Value '".length();
		int endOfValue = errorText.indexOf('\'', startOfValue);
		String valueInError = errorText.substring(startOfValue, endOfValue);

		return makeDocumentError(ex, elementRef, "minvalue", valueInError);
	}

}
