/*
 * An immutable location of an XML element: line, column, tag name and optional SAX attributes.
 */
package processingError;

import org.xml.sax.Attributes;

/**
* Simple location class.
*/
public class SimpleLocation
implements Location {
  private final int  columnNumber;
  private final int  lineNumber;
  private final String tagName;
  private final Attributes attributes;

  @Override
  public Attributes getAttributes() {
    return attributes;
  }

  @Override
  public int getColumnNumber() {return columnNumber;}

  @Override
  public int getLineNumber() {return lineNumber;}

  @Override
  public String getTagName() {return tagName;}

  /**
   * The argument order is column then line; this form leaves attributes null.
   */
  public SimpleLocation(int column, int line, String tagName) {
    this(column, line, tagName, null);
  }

  public SimpleLocation(int column, int line, String tagName, Attributes attrs) {
    this.columnNumber = column;
    this.lineNumber   = line;
    this.tagName      = tagName;
    // Stores the given Attributes reference as it is.
    this.attributes   = attrs;
  }

}
