package com.jallevel.docValidator;

import java.util.List;

import processingError.ProcessingError;

/**
 * Adds the setters the validator uses to fill in errors and time after the delegate builds a
 * result.
 */
public interface ValidationResultInterface extends ValidationResult
{
  /**
   * Sets the time it took to perform the validation.
   */
  public void setProcessingTime(long processingTime);

  /** 
   * Sets collected errors from the validation.  
   */
  public void setProcessingErrors(List<ProcessingError> processingErrors);
}
