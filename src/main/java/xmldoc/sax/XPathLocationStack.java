/*
 * Keeps a stack of frames for the open elements, each frame created with a link to its enclosing
 * frame, and reads the current namespace and XPath from the innermost frame. The locator string
 * joins every frame, outermost first. Prefixed names are worked out through the optional prefix
 * mapper when an element is pushed, so changing the mapper later leaves frames already on the
 * stack as they were. Cloning gives the copy its own list of cloned frames, so pushes and pops on
 * one stack do not change the other.
 */
package xmldoc.sax;

import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import xmldoc.NamespacePrefixMapper;

public class XPathLocationStack implements XPathLocator, Cloneable {

   private LinkedList<XPathLocationStackFrame> locationStack = new LinkedList<XPathLocationStackFrame>();
   private NamespacePrefixMapper namespacePrefixMapper = null;
   private boolean includePrefixesInXPathLocatorStrings = true;
   
   @Override
   public Object clone() {
      XPathLocationStack clone = new XPathLocationStack();
      clone.includePrefixesInXPathLocatorStrings = this.includePrefixesInXPathLocatorStrings;
      // The prefix mapper is shared with the clone, not copied.
      clone.namespacePrefixMapper = namespacePrefixMapper;
      clone.locationStack = new LinkedList<XPathLocationStackFrame>();
      for(Iterator<XPathLocationStackFrame> iter = this.locationStack.iterator(); iter.hasNext();) {
         XPathLocationStackFrame frame = iter.next();
         clone.locationStack.add((XPathLocationStackFrame)frame.clone());
      }
      return clone;
   }
   
   public NamespacePrefixMapper getNamespacePrefixMapper() {
      return namespacePrefixMapper;
   }

   public void setNamespacePrefixMapper(NamespacePrefixMapper namespacePrefixMapper) {
      this.namespacePrefixMapper = namespacePrefixMapper;
   }

    public void setIncludePrefixesInXPathLocatorStrings(boolean includePrefixesInXPathLocatorStrings) {
      this.includePrefixesInXPathLocatorStrings = includePrefixesInXPathLocatorStrings;
   }

   public boolean isIncludePrefixesInXPathLocatorStrings() {
      return includePrefixesInXPathLocatorStrings;
   }

   private XPathLocationStackFrame getCurrentStackFrame() {
      // Null on an empty stack, which is why the namespace and XPath getters return null before
      // the root opens and after it closes.
      if (locationStack.isEmpty()) return null;
      return locationStack.getLast();
   }
   
    public String getCurrentNamespace() {
       XPathLocationStackFrame frame = getCurrentStackFrame();
       return frame != null ? frame.getNamespace() : null;
    }

   public String getCurrentXPath() {
      XPathLocationStackFrame frame = getCurrentStackFrame();
      return frame != null ? frame.getXPath() : null;
   }
   
   /**
    * Example: frames a and b with element indexes 1 and 2 give "/a[1]/b[2]"; an empty stack gives
    * "".
    */
   public String toXPathLocatorString() {
      String result = "";
      for(Iterator<XPathLocationStackFrame> iter = locationStack.iterator(); iter.hasNext();) {
         XPathLocationStackFrame stackFrame = iter.next();
         // Without a mapper the prefixed name equals the plain name, so the flag changes nothing.
         String elementName = includePrefixesInXPathLocatorStrings ? stackFrame.getPrefixedElementName() : stackFrame.getElementName(); 
         result += "/" + elementName + "[" + stackFrame.getElementIndex() + "]";         
      }
      return result;
   }

   public String toString() {
      return toXPathLocatorString();
   }
   
    public void pop() {
        try {
            // LinkedList's NoSuchElementException is translated into EmptyStackException, the
            // exception java.util.Stack throws.
            locationStack.removeLast();
        }
        catch (NoSuchElementException e) {
            throw new EmptyStackException();
        }
    }

    public void push(String elementName) {
        // Pushes with a null namespace, which is what the mapper is then asked to look up.
        push(null, elementName);
    }

    public void push(String namespace, String elementName) {
       String prefixedElementName = elementName;
       if (namespacePrefixMapper != null) {
          String prefix = namespacePrefixMapper.mapNamespaceToPrefix(namespace);
          // If the mapper returns null the name stays unprefixed; a prefix "x" with element "item"
          // gives "x:item".
          prefixedElementName = (prefix != null ? prefix + ":" : "") + elementName;
       }
       // The current frame is read before the new frame is added, so it is the enclosing element's
       // frame.
       locationStack.addLast(new XPathLocationStackFrame(getCurrentStackFrame(), namespace, elementName, prefixedElementName));
    }

}
