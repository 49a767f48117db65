package com.jallevel.docValidator;

import java.util.List;

import processingError.ProcessingError;

/**
 * Marks objects that can take over final processing
 * after validation is complete.  Typically these 
 * factories are used to transform error lists into
 * [hierarchical] data structures suitable for subsequent
 * processing by callers, but this is not required and the 
 * implementors of this interface are free to do as they like.
 * 
 */
public interface PostValidationDelegate {

  /**
   * Called once after parsing. The validator then overwrites the result's error list and
   * processing time.
   */
  ValidationResultInterface createResult(List<ProcessingError> processingErrors, ValidationParams params);
  
}
