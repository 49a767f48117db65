package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;
import com.jallevel.sax.decoder.xerces.ErrorDecoderState;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * 
 * cvc-type.3.1.3
 * 
 * Decodes the following errors:
 *  cvc-type.3.1.3: The value '' of element 'ChronicPurchaseFrequency' is not valid.
 * 
 */
public class CVCType313Decoder extends AbstractXercesErrorDecoder {

    /**
     * This state is shared with the other decoders of the same XercesExceptionDecoder. It holds
     * the last error whose code was neither "suppress" nor "unknown".
     */
    private final ErrorDecoderState state;

    public CVCType313Decoder(final ErrorDecoderState state) {
        this.state = state;
    }

    public boolean canDecode(SAXParseException ex) {
        return ex.getMessage().startsWith("cvc-type.3.1.3:");
    }

    public DocumentError decodeError(final SAXParseException ex,
            final ElementReference elementRef) {
        final String errorText = ex.getMessage();
        // The lowercase "element '" matches the "of element 'X'" part of the message, not the
        // leading "The value".
        final ElementReference newRef = fixupElementReference(elementRef,
                errorText,"element '","'");
        String code = "unknown";
        final DocumentError mostRecentError = this.state.getMostRecentError();
        // If the last reported error already concerns this element, this one is suppressed, so one
        // bad value yields a single error.
        if (mostRecentError.getElementReference().equals(newRef)) {
            code = "suppress";
        } else {
            // Otherwise an earlier error left at the parser's current reference is suppressed, and
            // this error is reported against the named element.
            if (mostRecentError.getElementReference().equals(elementRef)) {
                mostRecentError.setSubCode("suppress");
            }
            // 7 is the length of "value '".
            final int valueStart = errorText.indexOf("value '") + 7;
            final int valueEnd = errorText.indexOf('\'',valueStart);
            final String value = errorText.substring(valueStart,valueEnd);
            // The code stays suppressed unless the value turns out to be blank.
            code = "suppress";
            // Look for a second "'" character right after the end of the value.
            // If found, the value is not really blank; otherwise report it as blank.
            if (value.equals("")) {
                if ((errorText.length() > valueEnd+1) && 
                        (errorText.substring(valueEnd+1,valueEnd+2).equals("'"))) {
                    // not blank; keep the suppressed code
                } else {
                    code = "blank";
                }
            }
        }
        return makeDocumentError(ex,newRef,code,"");
    }
}
