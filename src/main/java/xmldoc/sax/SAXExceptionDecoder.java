/*
 * Turns a SAX parse exception into a DocumentError for the given element, and can be given a post
 * processor for scheduling fixups.
 */
package xmldoc.sax;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public interface SAXExceptionDecoder {

   public DocumentError decodeException(ElementReference elementRef, SAXParseException ex);
   
   public void setDocumentErrorPostProcessor(DocumentErrorPostProcessor postProcessor);
   
}
