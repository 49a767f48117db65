/*
 * Combines the four SAX handler interfaces so that one object can act as content handler, DTD
 * handler, error handler and entity resolver, and adds setters for error collection, exception
 * decoding, namespace prefixes, error filtering, plus a way to interrupt the parse.
 */
package xmldoc.sax;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;

import processingError.ProcessingErrorCollector;

import xmldoc.NamespacePrefixMapper;

public interface DocumentHandler extends EntityResolver, DTDHandler, ContentHandler, ErrorHandler {

   public void interrupt();

   public void setErrorCollector(ProcessingErrorCollector errorCollector);

   public void setEntityResolver(EntityResolver entityResolver);
   
   public void setExceptionDecoder(SAXExceptionDecoder exceptionDecoder);
   
   public void setNamespacePrefixMapper(NamespacePrefixMapper namespacePrefixMapper);

   public void setDumpBusinessErrorsOnDocumentError(boolean dumpBusinessErrorsOnDocumentError);
   
   public void addDocumentErrorFilter(DocumentErrorFilter filter);
}
