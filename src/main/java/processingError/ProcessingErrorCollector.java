package processingError;

import java.util.List;

/**
* Interface for an object which collects ProcessingErrors.
*/
public interface ProcessingErrorCollector
{
  /**
   * Adds a ProcessingError.
   */
  public void addError(ProcessingError error) throws ErrorLimitExceeded;
   /**
   * Generic mechanism for other layers to pass information to the handlers of the collector so that they can be read
   * in slightly less of vacuum.
   * @param errorExtraInfo
   */
  public void setErrorExtraInfo(Object errorExtraInfo);
  /**
   * @return  Generic mechanism for a collection of other layers to pass information to the handlers of the collector so that they can be read
   * in slightly less of vacuum.
   */
  public Object getErrorExtraInfo();
  /**
   * Utility method to return the List of errors from a collection which allows us to use the enhanced for loop syntax.
   */
  public List<ProcessingError> getErrors();
  /**
   * Removes all of the processingErrors contained in this Collection.
   */
  public void clearErrors();

  /**
   * Set an upper limit on the number of errors the collector accepts
   * before an ErrorLimitExceeded is thrown.
   */
  public void setMaxErrors(int maxErrorsAllowed);

  /**
   * Dump any errors the collector has which are not of the given class
   * @param errorClass
   */
  public void dumpErrorsNotOfType(Class<? extends ProcessingError> errorClass);
}
