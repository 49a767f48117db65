package com.jallevel.sax.decoder.xerces;

import xmldoc.DocumentError;
import xmldoc.DocumentErrorBean;
import xmldoc.DocumentLocation;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * Memory of a decoder chain: the last reported error (one whose code was neither "suppress" nor
 * "unknown"). Never null: before the first error and after reset() it is a placeholder with code
 * "unknown", an empty message and a reference that matches no parsed element.
 */
public class ErrorDecoderState {
  private DocumentError mostRecentError;

  public ErrorDecoderState() {
    reset();
  }

  public DocumentError getMostRecentError() {
    return mostRecentError;
  }

  public void setMostRecentError(DocumentError mostRecentError) {
    this.mostRecentError = mostRecentError;
  }

  public void reset() {
    ElementReference noElement = SimpleElementReference.makeReference(ErrorDecoderState.class.getName(), "");
    DocumentErrorBean placeholder = new DocumentErrorBean(new DocumentLocation(0, 0, noElement, null));
    placeholder.setElementReference(noElement);
    mostRecentError = placeholder;
  }
}
