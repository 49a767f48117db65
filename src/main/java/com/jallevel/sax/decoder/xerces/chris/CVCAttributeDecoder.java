/*
 * Turns Xerces cvc-attribute.3 and cvc-complex-type.4 messages into an "attribute" error that
 * carries the attribute name. Through the shared decoder state, it also names the attribute on an
 * earlier pattern or enumeration error for the same element, and it queues both errors for
 * post-processing.
 */
package com.jallevel.sax.decoder.xerces.chris;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;
import com.jallevel.sax.decoder.xerces.ErrorDecoderState;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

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
		// 11 is the length of "attribute '", and lower-casing the text lets either case match it,
		// so "...of attribute 'type' on element..." yields type.
		int attributeNameStart = messageText.toLowerCase().indexOf("attribute \'") + 11; 
		int attributeNameEnd = messageText.indexOf("\'", attributeNameStart);
		String attributeName = messageText.substring(attributeNameStart, attributeNameEnd);

		// The state must already hold an error, because its sub-code and reference are read
		// without a check.
		DocumentError mostRecentError = state.getMostRecentError();
		String mostRecentCode = mostRecentError.getSubCode();
		if (mostRecentError.getElementReference().equals(elementRef)) {
			if (mostRecentCode.equals("cvc-pattern-valid") || mostRecentCode.equals("cvc-enumeration-valid")) {
				// Modify the existing error.
				mostRecentError.setAttributeName(attributeName);
				getErrorPostProcessor().scheduleErrorForProcessing(mostRecentError);
			}
		}

		DocumentError result = makeDocumentError(ex, elementRef, "attribute", null);
		result.setAttributeName(attributeName);
		getErrorPostProcessor().scheduleErrorForProcessing(result);
				
		return result;
	}
}
