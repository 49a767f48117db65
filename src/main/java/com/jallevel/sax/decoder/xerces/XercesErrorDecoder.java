package com.jallevel.sax.decoder.xerces;

import org.xml.sax.SAXParseException;

import processingError.ErrorProcessor;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.sax.DocumentErrorPostProcessor;

/**
 * Decoders are chosen per SAX error: canDecode is meant to be consulted before decodeError is
 * called.
 */
public interface XercesErrorDecoder extends ErrorProcessor {

  /**
   * Determines whether this document error processor instance can decode the 
   * error found in the supplied SAX exception.
   */
  public boolean canDecode(SAXParseException ex);
  
  /**
   * Decodes the supplied error instance producing a document error.
   */
  public DocumentError decodeError(SAXParseException ex, ElementReference elementRef);
  
  /**
   * Sets a post processor for this error processor. Used to provide error processing
   * functionality as a decorator of this class.
   */
  public void setErrorPostProcessor(DocumentErrorPostProcessor postProcessor);
 
}
