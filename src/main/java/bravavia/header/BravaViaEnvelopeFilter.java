package bravavia.header;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.sax.DocumentErrorFilter;

/**
 * Filter for suppressing all (and only) errors for the BravaVia Envelope
 * namespace.
 */
public class BravaViaEnvelopeFilter implements DocumentErrorFilter {

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean collectError(DocumentError e) {
    // Errors are kept by default; an error without an element reference cannot be placed in a
    // namespace, so it is always collected.
    boolean result = true;

    ElementReference elementRef = e.getElementReference();

    if (elementRef != null) {
      String elementNamespace = elementRef.getNamespaceURL();

      if ("http://www.bravavia.gov.uk/CM/envelope".equals(elementNamespace)) {
        // Suppress all errors that occur in the BravaVia Envelope namespace.
        result = false;
      }
    }

    return result;
  }
}
