/*
 * Decodes cvc-complex-type.2.2 messages as "format" errors and queues each one for post-processing
 * with the UntilEndElement fixup instead of the default scheduling.
 */
package com.jallevel.sax.decoder.xerces.chris;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.sax.DocumentErrorPostProcessor;

public class CVCComplexType22Decoder extends AbstractXercesErrorDecoder {

	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-complex-type.2.2");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		DocumentError error = makeDocumentError(ex, elementRef, "format", null);
		getErrorPostProcessor().scheduleErrorForProcessing(error, DocumentErrorPostProcessor.FixupType.UntilEndElement);
		return error;
	}
}
