package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;
import com.jallevel.sax.decoder.xerces.ErrorDecoderState;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * Classifies cvc-complex-type.2.2 errors as suppress, blank or format, depending on the most
 * recent error.
 */
public class CVCComplexType22Decoder extends AbstractXercesErrorDecoder {

	private final ErrorDecoderState state;
	
	public CVCComplexType22Decoder(ErrorDecoderState state) {
		this.state = state;
	}
	
	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-complex-type.2.2");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		
		String errorText = ex.getMessage();
		String code = "unknown";

		ElementReference resultRef = fixupElementReference(elementRef, errorText, "Element '", "'");
		ElementReference mostRecentRef = state.getMostRecentError().getElementReference();

		// resultRef is the element named in the message. Matching the last error there means it
		// was already reported.
		if (resultRef.equals(mostRecentRef)) {
			// We already reported this error, so suppress it.
			code = "suppress";
		}
		else {
			// This is a format error when the element is not blank
			String mostRecentCode = state.getMostRecentError().getSubCode();
			// This comparison uses the unadjusted elementRef. A blank error just raised there
			// becomes this error, so only one blank error survives.
			if (elementRef.equals(mostRecentRef) && (mostRecentCode.equals("blank"))) {
				code = "blank";
				// The element is blank, not well-formatted. Suppress reporting the initial error, as it was actually a redundant report of the same error.
				state.getMostRecentError().setSubCode("suppress");
			}
			else {
				code = "format";
			}
		}
		
		return makeDocumentError(ex, resultRef, code, null);

	}
}
