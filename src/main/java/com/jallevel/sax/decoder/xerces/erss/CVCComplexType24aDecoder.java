package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;
import com.jallevel.sax.decoder.xerces.ErrorDecoderState;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * Reports cvc-complex-type.2.4.a errors as "mandatory" when one element is expected and "invalid"
 * when several are. It is suppressed when a mandatory 2.4.b error came just before.
 */
public class CVCComplexType24aDecoder extends AbstractXercesErrorDecoder {

	private final ErrorDecoderState state;
	
	public CVCComplexType24aDecoder(ErrorDecoderState state) {
		this.state = state;
	}
	
	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-complex-type.2.4.a");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		String errorText = ex.getMessage();
		ElementReference resultRef = elementRef;
		String code = "unknown";

		DocumentError mostRecentError = state.getMostRecentError();
		String message = mostRecentError.getMessage();
		// The most recent error's message text identifies 2.4.b. Its sub-code must also be
		// "mandatory", so an invalid 2.4.b does not suppress this error.
		if (message.startsWith("cvc-complex-type.2.4.b") && mostRecentError.getSubCode().equals("mandatory")) {
			// This error 2.4.a was preceded by an error 2.4.b which reported the mandatory element.
			// Suppress reporting 2.4.a and reset the state.
			code = "suppress";
			state.reset();
		}
		else {

			// As in 2.4.b, the '{' stays in the first entry and the name is taken after "\":". For
			// example, {"urn:x":c} gives c.
			// The list follows "One of"; the element found before it is also quoted in braces.
			int listStart = errorText.indexOf('{', errorText.indexOf("One of"));
			String expectedListString = errorText.substring(listStart, errorText.indexOf('}', listStart));
			String[] expectedList = expectedListString.split(",");
			
			// A list that splits into no entries matches neither branch, so the code stays
			// "unknown" and the reference unchanged.
			if (expectedList.length == 1) {
				// The list contains just one element.  Extract it.
				String expectedElement = expectedList[0].substring(expectedList[0].indexOf("\":") + 2);
				resultRef = SimpleElementReference.makeReference(elementRef.getNamespaceURL(), elementRef
						.getXPath() + "/" + expectedElement);
				code = "mandatory";
			}
			else if (expectedList.length > 1) {
				// The list contains multiple elements.  Extract the unexpected name 
				// and report the error as an invalid element.
				int elementNameStart = errorText.indexOf("element \'") + "element \'".length();
				// The unexpected element is quoted after "element '". For example, path /a and
				// element x give /a/x.
				int elementNameEnd = errorText.indexOf("\'", elementNameStart);
				String invalidElementName = errorText.substring(elementNameStart, elementNameEnd);
				// A namespaced element is quoted as {"namespace":name}.
				if (invalidElementName.startsWith("{")) {
					invalidElementName = invalidElementName.substring(invalidElementName.indexOf("\":") + 2, invalidElementName.length() - 1);
				}
				resultRef = SimpleElementReference.makeReference(elementRef.getNamespaceURL(), elementRef
						.getXPath()
						+ "/" + invalidElementName);
				code = "invalid"; 
			}
		}
		
		return makeDocumentError(ex, resultRef, code, null);
	}
}
