/*
 * Turns each Xerces SAXParseException into a DocumentError by trying the registered decoders in
 * order and, when none matches, using the message prefix as the sub-code. The decoders that
 * compare against earlier errors share one ErrorDecoderState. This class updates that state after
 * each decoded error, so every decoder sees the last registered one. The post-processor set here
 * is handed to all decoders, which use it to queue errors for fixup.
 */
package com.jallevel.sax.decoder.xerces.chris;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;
import com.jallevel.sax.decoder.xerces.ErrorDecoderState;
import com.jallevel.sax.decoder.xerces.XercesErrorDecoder;
import com.jallevel.sax.decoder.xerces.erss.CVCComplexType24aDecoder;
import com.jallevel.sax.decoder.xerces.erss.CVCType313Decoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.sax.AbstractSAXExceptionDecoder;
import xmldoc.sax.DocumentErrorPostProcessor;

public class ChRISXercesExceptionDecoder extends AbstractSAXExceptionDecoder {

	/**
	 * Order matters: the first decoder whose canDecode accepts the message wins.
	 */
	private List<AbstractXercesErrorDecoder> decoders;
	private final ErrorDecoderState state = new ErrorDecoderState();
	private DocumentErrorPostProcessor errorPostProcessor = null;

	public ChRISXercesExceptionDecoder() {
		initializeDecoders();
	}

	@Override
	public DocumentError decodeException(ElementReference elementRef, SAXParseException ex) {

		DocumentError result = null;

		Iterator<AbstractXercesErrorDecoder> iter = decoders.iterator();
		while(iter.hasNext()) {
			XercesErrorDecoder decoder = iter.next();
			if (decoder.canDecode(ex)) {
				result = decoder.decodeError(ex, elementRef);
				break;
			}
		}

		String message = ex.getMessage();
		
		// If the result is still null, create a default error from the SAXParseException.
		// Xerces prefixes error codes with the code, followed by a colon (:)
		if (result == null) {
			// Xerces puts its code before the first colon, so "cvc-enumeration-valid: Value ..."
			// gives index 21 and the sub-code cvc-enumeration-valid. With no colon, or one at
			// position 0, the whole message becomes the sub-code.
			int index = message.indexOf(":");
			if (index > 0) {
				String errorCode = message.substring(0, index);
				result = makeDocumentError(ex, elementRef, errorCode, null);
			}
			else {
				result = makeDocumentError(ex, elementRef, message, null);
			}
		}

		// If we have not suppressed the error or else been unable to decode the error,
		// register it so that we can perform repair of subsequent errors related to
		// it if appropriate.
		String resultCode = result.getSubCode(); 
		// Suppressed and unknown errors are not recorded, so the next decoder still compares
		// against the last real error.
		if (!(resultCode.equals("suppress")) && !(resultCode.equals("unknown"))) {
			getState().setMostRecentError(result);
		}

		if (result != null) {
			result.setSAXErrorMessage(message);
		}

		return result;
	}

	private ErrorDecoderState getState() {
		return state;
	}

	private void initializeDecoders() {
		decoders = new ArrayList<AbstractXercesErrorDecoder>(20);
		decoders.add(new CVCType313Decoder(getState()));
		decoders.add(new CVCAttributeDecoder(getState()));
		decoders.add(new CVCComplexType322Decoder());
		decoders.add(new CVCComplexType24aDecoder(getState()));
		decoders.add(new CVCComplexType24dDecoder(getState()));
		decoders.add(new CVCPatternValidDecoder());
		decoders.add(new CVCComplexType22Decoder());
	}
	
	@Override
	public void setDocumentErrorPostProcessor(DocumentErrorPostProcessor postProcessor) {
		errorPostProcessor = postProcessor;
		for (int i = 0; i < decoders.size(); i++) {
			XercesErrorDecoder decoder = decoders.get(i);
			decoder.setErrorPostProcessor(errorPostProcessor);
		}
	}
}
