/*
 * Decodes cvc-attribute.3 and cvc-complex-type.4 messages into an "attribute" error whose
 * reference points at the attribute itself as an XPath step. It uses the shared decoder state to
 * mark a preceding value error on the same element as suppressed. Unlike the chris variant,
 * nothing is queued for post-processing.
 */
package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;
import com.jallevel.sax.decoder.xerces.ErrorDecoderState;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

public class CVCAttributeDecoder extends AbstractXercesErrorDecoder {
	
	private final ErrorDecoderState state;
	
	public CVCAttributeDecoder(ErrorDecoderState state) {
		this.state = state;
	}
	
	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-attribute.3:") || (ex.getMessage().startsWith("cvc-complex-type.4:"));
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {

		String messageText = ex.getMessage();
		// The reference is first adjusted using the element name quoted after "element '" in the
		// message.
		ElementReference resultRef = fixupElementReference(elementRef, messageText, "element '", "'");
		
		int attributeNameStart = messageText.toLowerCase().indexOf("attribute \'") + 11; 
		int attributeNameEnd = messageText.indexOf("\'", attributeNameStart);
		String attributeName = messageText.substring(attributeNameStart, attributeNameEnd);

		// For example, an element XPath /doc/info and the attribute type give /doc/info/@type.
		String attributeXpath = resultRef.getXPath() + "/@" + attributeName;
		resultRef = SimpleElementReference.makeReference(resultRef.getNamespaceURL(), attributeXpath);

		DocumentError mostRecentError = state.getMostRecentError();
		String mostRecentCode = mostRecentError.getSubCode();
		// The earlier error is matched against the incoming reference, not against the attribute
		// reference built above.
		if (mostRecentError.getElementReference().equals(elementRef)) {
			if (mostRecentCode.equals("blank") || mostRecentCode.equals("format") || mostRecentCode.equals("value")) {
				// The current situation found by Xerces is stronger than the current error stored 
				// in state, so suppress the error.
				mostRecentError.setSubCode("suppress");
			}
		}

		return makeDocumentError(ex, resultRef, "attribute", null);
	}
}
