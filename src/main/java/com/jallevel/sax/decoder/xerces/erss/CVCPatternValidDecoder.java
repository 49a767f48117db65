/*
 * Recognises Xerces messages that begin "cvc-pattern-valid:" and turns them into document errors,
 * taking the quoted text after "Value '" as the value and reporting it with code "format", or
 * "blank" when that value is empty.
 */
package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * cvc-pattern-valid
 * 
 * Decodes the following errors:
 * cvc-pattern-valid: Value '' is not facet-valid with respect to pattern '' for type '#anonymous'.
 */
public class CVCPatternValidDecoder  extends AbstractXercesErrorDecoder {

    public boolean canDecode(SAXParseException ex) {
        return ex.getMessage().startsWith("cvc-pattern-valid:");
    }

    public DocumentError decodeError(final SAXParseException ex,
            final ElementReference elementRef) {
        String code = "format";
        final String errorText = ex.getMessage();
        final int valueStart = errorText.indexOf("Value '") + "Value '".length();
        // For "Value '' is not facet-valid", the closing quote sits right at valueStart, so the
        // substring below is empty.
        final int valueEnd = errorText.indexOf("'", valueStart);
        final String value = errorText.substring(valueStart, valueEnd);
        if (value.equals("")) {
            code = "blank";
        } 
        return makeDocumentError(ex, elementRef, code, value);
    }
}
