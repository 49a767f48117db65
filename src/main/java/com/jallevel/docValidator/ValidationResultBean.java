package com.jallevel.docValidator;

import java.util.List;

import processingError.ProcessingError;

/**
 * Conveys general data used after all parsing is complete.  The base interface
 * is intentionally limited to widely applicable information.  However, subclasses
 * are encouraged to return richer information. 
 *
 */
public class ValidationResultBean implements ValidationResultInterface
{

  /**
   * Fixed so that changes to the class keep the serialized form compatible.
   */
  private static final long serialVersionUID = -626073641504745316L;

  /**
   * The time is serialized with the bean. The errors are transient, because the errors and the
   * processors that raised them are not serializable; a deserialized bean has null errors.
   */
  private long processingTime = -1;
  private transient List<ProcessingError> processingErrors;
  
  public long getProcessingTime() {
    return processingTime;
  }

  public void setProcessingTime(long processingTime) {
    this.processingTime = processingTime;
  }

  public List<ProcessingError> getProcessingErrors() {
    return processingErrors;
  }

  public void setProcessingErrors(List<ProcessingError> processingErrors) {
    this.processingErrors = processingErrors;
  }
  
}
