package processingError;

import org.xml.sax.Attributes;

/**
 * Read-only position of an error: line, column, tag name and optional SAX attributes.
 */
public interface Location {
  int getLineNumber();

  int getColumnNumber();

  String getTagName();

  Attributes getAttributes();
}
