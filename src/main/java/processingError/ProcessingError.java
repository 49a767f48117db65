package processingError;

import java.util.List;

/**
* All errors, from which ever processor, must implement this.
*
*/
public interface ProcessingError
{
  /**
   * A shared key string, visible to every implementing class.
   */
  public static final String ERROR_EXTRA_INFO = "ERROR_EXTRA_INFO";

  /**
   * Returns the name of the rule.
   *
   * @return the name of the rule.
   */
  public String getRuleName();
  /**
   * Returns the subcode of the rule as a string.
   * Some error codes have more than one error within them; the rule name plus
   * the subcode identifies the error.
   */
  public String getSubCode();
  /**
   * A variable string field to record the value in error. This aids in problem diagnosis.
   * Some implementations of ProcessingError may not record the value in error.
   * @return the value which caused the processing error. null if none.
   */
  public Object getValueInError();
  /**
   * @return The actual location in the file
   */
  public Location getLocation();
  /**
   * @return The XPath location in XML
   */
  public String getXPathLocation();
  /**
   * @return a descriptive string to record the problem
   */
  public String getDescription();
  /**
   * Retrieve additional information about the error.
   * @return an object containing extra error information.
   */
  public Object getExtraInfo();
  /**
   * Some ProcessingErrors convert one or more ProcessingErrors into
   * a single ProcessingError.
   * @return the processing error chained to this one, if any.
   */
  public ProcessingError getChainedError();
  /**
   * @return the original error on which this ProcessingError is based, if any.
   */
  public Object getOriginalError();
  /**
   * @return errorProcessor an ErrorProcessor that can perform
   * useful "actions" on this ProcessingError
   */
  public ErrorProcessor getErrorProcessor();
  /**
   * @return an error code the error has been tagged with, if any.
   */
  public String getErrorCode();
  /**
   *  @return a message attached to this ProcessingError, if any.
   */
  public  String getMessage();
  /**
   *
   * @return a collection of extra data objects that a client module might need
   * to perform an action based upon the receipt of this error.
   */
  public  List<?> getApplicationData();
}
