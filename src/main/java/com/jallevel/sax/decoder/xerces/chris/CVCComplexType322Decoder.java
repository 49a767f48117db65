/*
 * Decodes cvc-complex-type.3.2.2 messages, where an attribute appears that the element does not
 * allow, into an "attribute" error named after that attribute and queued for post-processing.
 */
package com.jallevel.sax.decoder.xerces.chris;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/* 
 * Identifies errors of the form cvc-complex-type.3.2.2: Attribute 'creDtm' is not allowed to appear in element 'info
 */
public class CVCComplexType322Decoder extends AbstractXercesErrorDecoder {

	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-complex-type.3.2.2:");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		
		// The name is the text after "Attribute '" up to the closing quote, which gives creDtm for
		// the message in the class comment.
		String attributeName = extractString(ex.getMessage(), "Attribute '", "'");
		DocumentError result = makeDocumentError(ex, elementRef, "attribute", null);
		result.setAttributeName(attributeName);
		getErrorPostProcessor().scheduleErrorForProcessing(result);
		return result;
	}

}
