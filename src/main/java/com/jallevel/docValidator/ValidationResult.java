package com.jallevel.docValidator;

import java.io.Serializable;
import java.util.List;

import processingError.ProcessingError;

/**
 * Represents general functionality associated with validation results. 
 * Interface is intended to support a limited set of widely applicable behaviors.  However, 
 * implementations are free to include richer functionality.   
 *
 */
public interface ValidationResult extends Serializable {
  
  /**
   * Returns the time it took to perform the validation.
   * If time is not calculated, then -1 is returned.
   */
  public abstract long getProcessingTime();

  /** 
   * Returns the collected errors from the validation.  
   */
  public List<ProcessingError> getProcessingErrors();

}
