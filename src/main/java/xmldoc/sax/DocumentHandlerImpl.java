/*
 * Tracks element paths separately for each namespace, each namespace having its own stack of
 * slash-joined paths, and reports elements with references built from the namespace plus that
 * path. startNamespace fires when an element opens while its namespace has no open element, and
 * endNamespace fires when that namespace's last open element closes. A second stack keeps the
 * document-order nesting, so after an end tag the current reference is the enclosing element even
 * when it is in another namespace. Namespace prefix mapping is ignored.
 */
package xmldoc.sax;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import xmldoc.Attribute;
import xmldoc.DocumentEventReceiver;
import xmldoc.ElementReference;
import xmldoc.NamespacePrefixMapper;
import xmldoc.SimpleElementReference;

public class DocumentHandlerImpl extends AbstractDocumentHandler {

   /**
    * Each per-namespace stack is seeded with "", and that empty path means the namespace has no
    * open element.
    */
   private final Map<String,Stack<String>> currentElementStacks = new HashMap<String,Stack<String>>();
   /**
    * The references of the open elements in document order, whatever their namespace.
    */
   private final Stack<ElementReference> openElementRefs = new Stack<ElementReference>();

   public DocumentHandlerImpl(DocumentEventReceiver docEventReceiver) {
      super(docEventReceiver);
   }

   public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) throws SAXException {
      checkTerminated();
      String currentElement = getCurrentElement(namespaceURI);
      if ("".equals(currentElement)) docEventReceiver.startNamespace(namespaceURI);
      // Example: with "/a" on top for namespace N, opening b pushes "/a/b"; the first element of a
      // namespace builds "/b" from the seed "".
      getCurrentElementStack(namespaceURI).push(currentElement+"/"+localName);
      currentElement = getCurrentElement(namespaceURI);
      currentElementRef = SimpleElementReference.makeReference(namespaceURI, currentElement);
      openElementRefs.push(currentElementRef);
      Attribute [] attrs = createAttributeArray(attributes);
      docEventReceiver.startElement(currentElementRef, attrs);
   }

   public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
      checkTerminated();
      // Uses the stored reference, which is the closing element's own reference as long as parser
      // events are properly nested.
      docEventReceiver.endElement(currentElementRef);
      // With balanced events this never pops the seed "", so getCurrentElement still returns ""
      // afterwards.
      getCurrentElementStack(namespaceURI).pop();
      String currentElement = getCurrentElement(namespaceURI);
      if ("".equals(currentElement)) docEventReceiver.endNamespace(namespaceURI);
      // The enclosing element in document order, which may be in another namespace; after the
      // outermost element it is the sentinel path of the closing element's namespace.
      openElementRefs.pop();
      currentElementRef = openElementRefs.isEmpty()
            ? SimpleElementReference.makeReference(namespaceURI, currentElement) : openElementRefs.peek();
   }

   private String getCurrentElement(String namespaceURI) {
      String result = "";
      Stack<String> stack = getCurrentElementStack(namespaceURI);
      if (!stack.isEmpty()) result = getCurrentElementStack(namespaceURI).peek();
      return result;
   }
   
   /**
    * Stacks are created on first use for any namespace URI, including the empty string that SAX
    * reports for unqualified elements.
    */
   private Stack<String> getCurrentElementStack(String namespaceURI) {
      Stack<String> currentElementStack = currentElementStacks.get(namespaceURI);
      if (currentElementStack == null) {
         currentElementStack = new Stack<String>();
         currentElementStack.push("");
         currentElementStacks.put(namespaceURI, currentElementStack);
      }
      return currentElementStack;
   }
   
   public void setNamespacePrefixMapper(NamespacePrefixMapper namespacePrefixMapper) {
   }
   
}
