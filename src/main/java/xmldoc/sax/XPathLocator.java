/*
 * Anything that can describe the current parse position as a locator string.
 */
package xmldoc.sax;

public interface XPathLocator {

   String toXPathLocatorString();

}
