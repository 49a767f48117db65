/*
 * Decodes cvc-complex-type.2.4.d messages into an error whose sub-code is that same identifier,
 * and queues it for post-processing with default scheduling; the message text itself is not
 * parsed.
 */
package com.jallevel.sax.decoder.xerces.chris;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;
import com.jallevel.sax.decoder.xerces.ErrorDecoderState;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class CVCComplexType24dDecoder extends AbstractXercesErrorDecoder {

    private final ErrorDecoderState state;
    /**
     * Serves both as the prefix that canDecode matches and as the sub-code given to the error.
     */
    private static final String CVC_COMPLEX_TYPE_2_4_D = "cvc-complex-type.2.4.d";
    
	public CVCComplexType24dDecoder(ErrorDecoderState state) {
		this.state = state;
	}
	
	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith(CVC_COMPLEX_TYPE_2_4_D);
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		DocumentError result = makeDocumentError(ex, elementRef, CVC_COMPLEX_TYPE_2_4_D, null);
		getErrorPostProcessor().scheduleErrorForProcessing(result);
	
		return result;
	}

}
