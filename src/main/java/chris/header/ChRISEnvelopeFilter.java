package chris.header;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.sax.DocumentErrorFilter;

/**
 * Filter for ChRIS specific errors.
 */
public class ChRISEnvelopeFilter
  implements DocumentErrorFilter 
{

  /**
   * Returns false to drop errors located in the envelope namespace. Errors with no element
   * reference, or in any other namespace, are kept.
   */
  public boolean collectError(DocumentError e) {
    boolean result = true;
    ElementReference elementRef = e.getElementReference();
    if (elementRef != null) {
      String elementNamespace = elementRef.getNamespaceURL();
      if ("http://www.hmrc.gov.uk/ChRIS/Envelope/2".equals(elementNamespace)) {
        result = false; // filter errors in the ChRIS envelope namespace
      }
    }
    return result;
  }

}
