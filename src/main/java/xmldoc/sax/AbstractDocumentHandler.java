/*
 * Turns SAX parser callbacks into calls on a DocumentEventReceiver, passing document start and end
 * and character text along with the current element reference, which subclasses keep up to date in
 * startElement and endElement. Parse problems reaching error, warning or fatalError are decoded
 * into DocumentError objects by the exception decoder. Non-fatal ones then pass through the
 * registered filters, are offered to the receiver, and otherwise go into an error collector that
 * is created lazily. interrupt sets a volatile flag that the content callbacks check, so the next
 * such callback throws TerminateParse. Entity lookups go to an optional resolver.
 */
package xmldoc.sax;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import processingError.ErrorLimitExceeded;
import processingError.ProcessingErrorCollector;
import processingError.SimpleErrorCollector;

import xmldoc.Attribute;
import xmldoc.AttributeDetail;
import xmldoc.DocumentError;
import xmldoc.DocumentEventReceiver;
import xmldoc.DocumentLocation;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

public abstract class AbstractDocumentHandler extends DefaultHandler implements DocumentHandler {

   protected final DocumentEventReceiver docEventReceiver;
   protected ProcessingErrorCollector errorCollector;
   protected EntityResolver entityResolver;
   /**
    * Default decoder used until setExceptionDecoder is called, so createDocumentError always has a
    * decoder to call.
    */
   protected SAXExceptionDecoder exceptionDecoder = new NullSAXExceptionDecoder();
   /**
    * Starting reference with empty namespace and path; it is the reference for any text or error
    * reported before the first element opens.
    */
   protected ElementReference currentElementRef = SimpleElementReference.makeReference("", "");
   private boolean dumpBusinessErrorsOnDocumentError = false;
   private final List<DocumentErrorFilter> documentErrorFilters = new ArrayList<DocumentErrorFilter>(); 
   /**
    * Volatile so that a value written by interrupt on another thread is seen by the parsing
    * thread.
    */
   private volatile boolean interrupted = false;

   public AbstractDocumentHandler(DocumentEventReceiver docEventReceiver) {
      this.docEventReceiver = docEventReceiver;
   }
   
   public DocumentEventReceiver getDocEventReceiver() {
      return this.docEventReceiver;
   }

   public void interrupt() {
      interrupted = true;      
   }
   
   final protected void checkTerminated() {
      // Thrown without a throws clause, so TerminateParse is unchecked and escapes any SAX
      // callback that calls this.
      if (interrupted) throw new TerminateParse();      
   }
   
   public void startDocument () throws SAXException {
      checkTerminated();
      // Called for its side effect: a default SimpleErrorCollector is created here unless one was
      // set, before any content events arrive.
      getErrorCollector();
      docEventReceiver.startDocument ();
   }

   /**
    * Keeps only each attribute's local name and value, in the parser's order; an element with no
    * attributes yields an empty array.
    */
   protected Attribute [] createAttributeArray(Attributes attributes) {
      Attribute [] attrs = new Attribute [attributes.getLength()];
      for (int i = 0; i < attrs.length; i++)
         attrs[i] = new AttributeDetail(attributes.getLocalName(i), attributes.getValue(i));
      return attrs;
   }

   public void characters(char ch[], int start, int length) throws SAXException {
      checkTerminated();
      docEventReceiver.elementText(currentElementRef, ch, start, length);
   }

   public void endDocument () throws SAXException {
      checkTerminated();
      docEventReceiver.endDocument ();
   }
   
   protected DocumentError createDocumentError(SAXParseException ex) {
      // The decoder may pick a different element reference than the current one; the location
      // combines the exception's position with the reference the decoder chose.
      DocumentError error = exceptionDecoder.decodeException(currentElementRef, ex);
      error.setLocation(new DocumentLocation(ex, error.getElementReference()));

      // The collector's extra info is captured at the moment the error is created and stored on
      // the error.
      Object extraInfo = getErrorCollector().getErrorExtraInfo();
      error.setExtraInfo(extraInfo);
      return error;
   }
   
   public void error(SAXParseException ex) throws SAXException {
      DocumentError error = createDocumentError(ex);
      
      // run error through filter and collect it for later processing
      boolean shouldCollectError = true;
      // Filters are asked in the order they were added; the first that returns false vetoes the
      // error, and with no filters every error is collected.
      for (DocumentErrorFilter filter : documentErrorFilters) {
         if (!filter.collectError(error)) {
            shouldCollectError = false;
            break;
         }
      }
      if (shouldCollectError) collectError(error);
   }

   /**
    * An ErrorLimitExceeded thrown by the collector propagates out of the SAX callback that
    * reported the error.
    */
   private void collectError(DocumentError error) throws ErrorLimitExceeded {
      // collect error unless the event receiver handled it or it is a suppression
      if (!getDocEventReceiver().handleError(error) && !error.getSubCode().equals("suppress")) {
         // When enabled, each time a document error is about to be stored, the collector's errors
         // of other types are dumped first.
         if (getDumpBusinessErrorsOnDocumentError()) {
            // dump any collected business errors 
            if (!getErrorCollector().getErrors().isEmpty()) getErrorCollector().dumpErrorsNotOfType(DocumentError.class);
         }
         getErrorCollector().addError(error);
      }
   }

   public void warning(SAXParseException ex) throws SAXException {
      // Warnings take the same filtered path as errors and end up collected as errors.
      error(ex);
   }

   public void fatalError (SAXParseException ex) throws SAXException {
      // Fatal errors skip the filters but still go to the receiver and the suppression check.
      DocumentError error = createDocumentError(ex);
      collectError(error);
   }

   public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
      InputSource result = null;
      try {
         // With no resolver the result stays null, which SAX parsers treat as a request to resolve
         // the entity themselves; an IOException from the resolver is wrapped in a SAXException.
         if (entityResolver != null) result = entityResolver.resolveEntity (publicId, systemId);
         return result;
      } catch (IOException e) {
         throw new SAXException(e);
      }
   }

   public ProcessingErrorCollector getErrorCollector() {
      // Lazily created so callers can install their own collector any time before first use.
      if (errorCollector == null) errorCollector = new SimpleErrorCollector();
      return errorCollector;
   }

   public void setErrorCollector(ProcessingErrorCollector errorCollector) {
      this.errorCollector = errorCollector;
   }
   
   public EntityResolver getEntityResolver() {
      return entityResolver;
   }
   
   public void setEntityResolver(EntityResolver entityResolver) {
      this.entityResolver = entityResolver;
   }
   
   public void setExceptionDecoder(SAXExceptionDecoder exceptionDecoder) {
      this.exceptionDecoder = exceptionDecoder;
   }
   
   public boolean getDumpBusinessErrorsOnDocumentError() {
      return dumpBusinessErrorsOnDocumentError;
   }
   
   public void setDumpBusinessErrorsOnDocumentError(boolean dumpBusinessErrorsOnDocumentError) {
      this.dumpBusinessErrorsOnDocumentError = dumpBusinessErrorsOnDocumentError;
   }
   
   public void addDocumentErrorFilter(DocumentErrorFilter filter) {
      // Filters accumulate; there is no way to remove one.
      documentErrorFilters.add(filter);
   }

}
