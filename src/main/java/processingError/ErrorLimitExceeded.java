/*
 * Thrown when a collector is full. It extends Error, so catch blocks for Exception do not
 * intercept it.
 */
package processingError;

public class ErrorLimitExceeded extends Error
{
  private final ProcessingError lastError;
  private final int             maxErrors;

  public ErrorLimitExceeded(int maxErrors, ProcessingError lastError) {
    this.maxErrors = maxErrors;
    this.lastError = lastError;
  }

  public int getMaxErrors()          {return maxErrors;}
  public ProcessingError getLastError() {return lastError;}


}
