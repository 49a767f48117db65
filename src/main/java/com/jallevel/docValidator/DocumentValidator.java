package com.jallevel.docValidator;

/**
 * Supports XML validation on a number of levels.  The base support exposed
 * here is bound to a DocumentValidatorController instance, but the controller
 * has a broader interface.  Its interface exposes the inner workings of
 * the DocumentValidator.  DocumentValidator instances should expose safe 
 * features to the user.
 * 
 */
public abstract class DocumentValidator {

  /**
   * Each validator owns its own controller, and the controller allows only one validation. A
   * validator therefore serves one document.
   */
  private final DocumentValidatorImpl controller = new DocumentValidatorImpl();
  
  /**
   * Constructs DocumentValidator.
   */
  protected DocumentValidator() {
  }
  
  /** 
   * Interrupts the parse. Parse will be very quickly terminated
   * but DocumentHandler will finish current event handling.
   * @return true if interrupted, false if parser was not active.
   */
  public boolean interrupt() {
    // Returns false before setup and after the run ends, because the controller's document handler
    // is null then.
    return this.controller.interrupt();
  }
  
  /**
   * Called from the controller's finally block after every validation, whether it succeeded or
   * failed.
   */
  protected void validationComplete() {
    // subclass hook
  }
  
  protected DocumentValidatorController getController() {
    return controller;
  }
  
  /**
   * @param params validation parameters
   * @return the DocumentValidatorServices for the current validation.
   */
  protected DocumentValidatorServices createServices(ValidationParams params) {
    return new DocumentValidatorServices(params);
  }
  
}
