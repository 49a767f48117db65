/*
 * Veto hook: returning false keeps an error out of collection.
 */
package xmldoc.sax;

import xmldoc.DocumentError;

public interface DocumentErrorFilter {
   boolean collectError(DocumentError error);
}
