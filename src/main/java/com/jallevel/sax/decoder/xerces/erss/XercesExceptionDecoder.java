/*
 * Turns a Xerces SAXParseException into a DocumentError by offering it to an ordered list of
 * message-specific decoders and using the first one whose canDecode accepts it. When none accepts
 * it, a generic error with sub-code "unknown" is built instead. Several decoders share one
 * ErrorDecoderState, and decodeException updates that state after each decode. Errors must
 * therefore be decoded in the order the parser reports them, since earlier results change how
 * later ones are coded.
 */
package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;
import com.jallevel.sax.decoder.xerces.ErrorDecoderState;
import com.jallevel.sax.decoder.xerces.XercesErrorDecoder;
import com.jallevel.sax.decoder.xerces.chris.CVCComplexType322Decoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.sax.AbstractSAXExceptionDecoder;
import xmldoc.sax.DocumentErrorPostProcessor;
import xmldoc.sax.XPathLocationStack;

public class XercesExceptionDecoder extends AbstractSAXExceptionDecoder {

    private List<AbstractXercesErrorDecoder> decoders;
    /**
     * Holds the most recent error that was neither suppressed nor unknown; it is shared with the
     * decoders that receive it in initializeDecoders.
     */
    private final ErrorDecoderState state = new ErrorDecoderState();

    public XercesExceptionDecoder() {
        initializeDecoders();
    }

    @Override
    public void setDocumentErrorPostProcessor(DocumentErrorPostProcessor postProcessor)
    {
    	// Not currently used by this decoder
    }
    
    public DocumentError decodeException(final ElementReference elementRef,
            final SAXParseException ex) {
        DocumentError result = null;
        // Decoders are tried in list order and the first match wins, so reordering
        // initializeDecoders can change which decoder handles a message.
        final Iterator<AbstractXercesErrorDecoder> iter = this.decoders.iterator();
        while (iter.hasNext()) {
            final XercesErrorDecoder decoder = iter.next();
            if (decoder.canDecode(ex)) {
                result = decoder.decodeError(ex,elementRef);
                break;
            }
        }
        if (result == null) {
            result = makeDocumentError(ex,elementRef,
                    "unknown",null);
        }

        // Only real errors become the most recent one; CVCType313Decoder compares the next error's
        // element against it to suppress duplicates.
        final String resultCode = result.getSubCode();
        if (!resultCode.equals("suppress") 
        && !resultCode.equals("unknown")) {
            this.getState().setMostRecentError(result);
        }
        if (result != null) {
            result.setSAXErrorMessage(ex.getMessage());
        }
        return result;
    }

    private ErrorDecoderState getState() {
        return this.state;
    }

    private void initializeDecoders() {
        this.decoders = new ArrayList<AbstractXercesErrorDecoder>(20);
        // The same state object is passed to every stateful decoder, so each sees what
        // decodeException records.
        this.decoders.add(new CVCType313Decoder(this.getState()));
        this.decoders.add(new CVCType311Decoder());
        this.decoders.add(new CVCPatternValidDecoder());
        this.decoders.add(new CVCBadFormatDecoder());
        this.decoders.add(new CVCEnumerationValidDecoder());
        this.decoders.add(new CVCComplexType24aDecoder(this.getState()));
        this.decoders.add(new CVCComplexType24bDecoder());
        this.decoders.add(new CVCComplexType22Decoder(this.getState()));
        this.decoders.add(new CVCMinInclusiveDecoder());
        this.decoders.add(new CVCMaxInclusiveDecoder());
        this.decoders.add(new CVCDataTypeValidDecoder());
        this.decoders.add(new CVCAttributeDecoder(this.getState()));
        this.decoders.add(new CVCComplexType322Decoder());
        this.decoders.add(new CVCMinLengthDecoder());
        this.decoders.add(new WellFormedTextOrMarkupDecoder());
        this.decoders.add(new BadEntityReferenceDecoder());
    }
    
	public DocumentError decodeException(ElementReference currentElementRef, XPathLocationStack locationStack, SAXParseException ex) {
		throw new UnsupportedOperationException("implement me!");
	}
}
