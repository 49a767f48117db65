/*
 * Base for decoders that turn Xerces SAX parse exceptions into document error beans.
 * makeDocumentError fills a bean with the location, element reference, exception, this decoder as
 * its processor, sub-code and offending value. fixupElementReference pulls an element name out of
 * the error message and appends it to the reference's XPath when the path does not already end
 * with that name. The post-processor starts as the null implementation until the setter replaces
 * it.
 */
package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import processingError.Location;

import xmldoc.DocumentErrorBean;
import xmldoc.DocumentLocation;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;
import xmldoc.sax.DocumentErrorPostProcessor;
import xmldoc.sax.NullErrorPostProcessor;

/**
 * Root class for Xerces error decoders. Provides helpers for building document
 * errors and extracting strings from error text.
 */
public abstract class AbstractXercesErrorDecoder implements XercesErrorDecoder {

  private DocumentErrorPostProcessor errorPostProcessor = NullErrorPostProcessor.INSTANCE;

  protected DocumentErrorBean makeDocumentError(SAXParseException ex,
                                                ElementReference resultRef,
                                                String code,
                                                String valueInError) {

    Location location = new DocumentLocation(ex, resultRef);
    DocumentErrorBean result = new DocumentErrorBean(location);
    result.setElementReference(resultRef);
    result.setUnderlyingError(ex);
    result.setErrorProcessor(this);
    result.setSubCode(code);
    result.setValueInError(valueInError);

    return result;
  }

  @Override
  public String getName() {
    // Uses the concrete subclass's simple name, so each decoder reports its own name rather than
    // this base class's.
    return this.getClass().getSimpleName();
  }

  @Override
  public void setErrorPostProcessor(DocumentErrorPostProcessor postProcessor) {
    this.errorPostProcessor = postProcessor;
  }

  public DocumentErrorPostProcessor getErrorPostProcessor() {
    return errorPostProcessor;
  }

  protected ElementReference fixupElementReference(ElementReference elementRef,
                                                   String errorText,
                                                   String preceedingString,
                                                   String terminatingString) {
    ElementReference result = elementRef;

    String elementName = extractString(errorText,
                                       preceedingString,
                                       terminatingString);
    // A prefixed name such as "ns:Amount" becomes "Amount", so it can be compared with the
    // unprefixed last XPath step.
    if (elementName.contains(":")) {
      elementName = elementName.split(":")[1];
    }

    String xPath = elementRef.getXPath();
    // Takes the last step of the XPath. For "/Return/Pay" with an extracted name "Tax", the steps
    // differ, so the reference becomes "/Return/Pay/Tax"; an extracted name "Pay" leaves it
    // unchanged.
    String referenceElement = xPath.substring(xPath.lastIndexOf('/') + 1);
    if (!referenceElement.equals(elementName)) {
      result = SimpleElementReference.makeReference(elementRef.getNamespaceURL(),
                                                    elementRef.getXPath() +
                                                    "/" + elementName);
    }

    return result;
  }

  protected String extractString(String text,
                                 String preceedingString,
                                 String terminatingString) {
    // Returns the text between the first occurrence of the preceding string and the next
    // occurrence of the terminating string after it. For example, the text "element 'Tax' invalid"
    // with a quote on both sides gives "Tax".
    int substringStart =
      text.indexOf(preceedingString) + preceedingString.length();
    int substringEnd = text.indexOf(terminatingString, substringStart);
    return text.substring(substringStart, substringEnd);
  }

}
