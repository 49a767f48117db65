/*
 * Tracks position with a single XPathLocationStack, which is also handed to the receiver as its
 * XPath locator, and uses the stack's current XPath as the element reference. Errors created here
 * record the locator string at the time of the error. The handler is also the exception decoder's
 * post processor: a decoder can schedule an error so that its XPath location is overwritten with
 * the path of the next element to start. UntilEndElement entries are discarded at the next end
 * tag, and whatever remains is applied at the next start tag. Namespace events fire when an
 * element's namespace differs from its enclosing element's.
 */
package xmldoc.sax;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.DocumentEventReceiver;
import xmldoc.DocumentLocation;
import xmldoc.NamespacePrefixMapper;
import xmldoc.SimpleElementReference;

public class DocumentHandlerImpl2 extends AbstractDocumentHandler implements DocumentErrorPostProcessor {

   /**
    * Pairs a scheduled error with the fixup type that decides when it is discarded.
    */
   protected class Fixup {
      private final DocumentError error;
      private final DocumentErrorPostProcessor.FixupType type;
      public Fixup(DocumentError error, DocumentErrorPostProcessor.FixupType type) {
         this.error = error;
         this.type = type;
      }
      public DocumentError getError() {
         return error;
      }      
      public DocumentErrorPostProcessor.FixupType getType() {
         return type;
      }      
   }
   
   private final List<Fixup> fixups = new ArrayList<Fixup>();
   private final XPathLocationStack xPathLocationStack = new XPathLocationStack();
   
   public DocumentHandlerImpl2(DocumentEventReceiver docEventReceiver, boolean includePrefixesInXPaths) {
      super(docEventReceiver);
      xPathLocationStack.setIncludePrefixesInXPathLocatorStrings(includePrefixesInXPaths);
      // The receiver gets the same stack object, so whatever it reads follows the parse as it
      // moves.
      this.docEventReceiver.setXPathLocator(xPathLocationStack);
   }

   @Override
   public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) throws SAXException {
      checkTerminated();
      
      // Null before the root element, so the root always triggers startNamespace.
      String previousNamespaceURI = xPathLocationStack.getCurrentNamespace();
      xPathLocationStack.push(namespaceURI, localName);
      // Both fixup types are applied here, so an error pending in a parent receives the locator
      // string of the child element that has just opened.
      for(Fixup fixup : fixups) fixup.error.setXPathLocation(xPathLocationStack.toXPathLocatorString());
      // Cleared so each scheduled error is rewritten at most once.
      fixups.clear();
      
      if (!xPathLocationStack.getCurrentNamespace().equals(previousNamespaceURI)) docEventReceiver.startNamespace(namespaceURI);
      currentElementRef = SimpleElementReference.makeReference(xPathLocationStack.getCurrentXPath());
      docEventReceiver.startElement(currentElementRef, createAttributeArray(attributes));
   }

   public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
      checkTerminated();
      docEventReceiver.endElement(currentElementRef);
      xPathLocationStack.pop();
      // Once the root is popped the current namespace is null, so the root's namespace always gets
      // endNamespace.
      if (!namespaceURI.equals(xPathLocationStack.getCurrentNamespace())) docEventReceiver.endNamespace(namespaceURI);
      // UntilEndElement errors not yet applied are dropped here and keep the location they already
      // had.
      removeFixupsOfType(DocumentErrorPostProcessor.FixupType.UntilEndElement);
      // After the root closes, getCurrentXPath returns null and the reference is built from that
      // null.
      currentElementRef = SimpleElementReference.makeReference(xPathLocationStack.getCurrentXPath());
   }

   private void removeFixupsOfType(DocumentErrorPostProcessor.FixupType fixupType) {
      List<Fixup> toRemove = new ArrayList<Fixup>();
      for(Fixup fixup : fixups) {
         if (fixup.type == fixupType) toRemove.add(fixup);
      }
      fixups.removeAll(toRemove);
   }

   public void characters(char ch[], int start, int length) throws SAXException {
      checkTerminated();
      docEventReceiver.elementText(currentElementRef, ch, start, length);
   }

   public void endDocument () throws SAXException {
      checkTerminated();
      docEventReceiver.endDocument ();
   }
   
   @Override
   protected DocumentError createDocumentError(SAXParseException ex) {
      DocumentError error = exceptionDecoder.decodeException(currentElementRef, ex);
      error.setLocation(new DocumentLocation(ex, error.getElementReference()));

      Object extraInfo = getErrorCollector().getErrorExtraInfo();
      error.setExtraInfo(extraInfo);
      // Overwrites any XPath location the decoder set; a fixup the decoder scheduled can still
      // replace this at the next start tag.
      error.setXPathLocation(xPathLocationStack.toXPathLocatorString());
      return error;
   }
   
   public void setExceptionDecoder(SAXExceptionDecoder exceptionDecoder) {
      super.setExceptionDecoder(exceptionDecoder);
      // Registers this handler so the decoder's scheduled errors land in its fixup list; the base
      // setter does not do this.
      exceptionDecoder.setDocumentErrorPostProcessor(this);
   }
   
   public void setNamespacePrefixMapper(NamespacePrefixMapper namespacePrefixMapper) {
      xPathLocationStack.setNamespacePrefixMapper(namespacePrefixMapper);
   }
   
   public void scheduleErrorForProcessing(DocumentError error, DocumentErrorPostProcessor.FixupType type) {
      fixups.add(new Fixup(error, type));    
   }

   public void scheduleErrorForProcessing(DocumentError error) {
      // Without a type, the error stays pending only until the next start tag.
      fixups.add(new Fixup(error, DocumentErrorPostProcessor.FixupType.UntilStartElement));    
   }

}
