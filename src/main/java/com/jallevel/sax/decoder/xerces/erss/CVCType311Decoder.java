package com.jallevel.sax.decoder.xerces.erss;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/** cvc-type.3.1.1 : Element illegal transition error.
 * 
 * For example:
 * has invalid child element 'Value'. : 
 *   (cvc-type.3.1.1: Element 'Value' occurs illegally in the context of element 'LifeTimePeriod'.).
 * ContractType has invalid child element 'EstimatedAnnualPremium'. : 
 *   (cvc-type.3.1.1: Element 'EstimatedAnnualPremium' occurs illegally in the context of element 'Contract'.).
 * Individual has invalid child element 'Contract'. : 
 *   (cvc-type.3.1.1: Element 'Contract' occurs illegally in the context of element 'Coverage'.).
 */
public class CVCType311Decoder extends AbstractXercesErrorDecoder {
    public boolean canDecode(SAXParseException ex) {
        return ex.getMessage().startsWith("cvc-type.3.1.1:");
    }

    public DocumentError decodeError(final SAXParseException ex, 
            final ElementReference elementRef) {
        final String errorText = ex.getMessage();
        // The delimiters pick the element name out of the message, e.g. 'Value' in "Element
        // 'Value' occurs illegally in the context of element 'LifeTimePeriod'".
        final ElementReference newRef = fixupElementReference(elementRef,
                	errorText,"Element '","'");
        // Every illegal-child error gets code "attribute" and an empty value, whichever element is
        // named.
        final String code = "attribute";
        return makeDocumentError(ex,newRef,code,"");
    }
}
