/*
 * Collects errors in an ArrayList in arrival order, refusing new ones once a configurable limit is
 * reached.
 */
package processingError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
* Simple, non-threadsafe ProcessingErrorCollector
*/
public class SimpleErrorCollector
implements ProcessingErrorCollector
{
  private final List<ProcessingError> errors             = new ArrayList<ProcessingError>();

  private Object                      errorExtraInfo     = null;

  /**
   * Zero or a negative value disables the limit.
   */
  private int                         maxErrors          = 100000;

  @Override
public void addError(ProcessingError error) {
    // The limit is checked before adding. With maxErrors 3, the fourth call throws and the list
    // stays at three; the rejected error travels in the exception.
    if (maxErrors > 0 && errors.size() >= maxErrors) {
        throw new ErrorLimitExceeded(maxErrors, error);
    }
    errors.add(error);
  }

  @Override
public void clearErrors() {
    errors.clear();
  }

  @Override
public List<ProcessingError> getErrors() {return errors;}

  @Override
public Object getErrorExtraInfo() {
    return errorExtraInfo;
  }

  @Override
public void setErrorExtraInfo(Object errorExtraInfo) {
    this.errorExtraInfo = errorExtraInfo;
  }

  public int getMaxErrors() {
    return maxErrors;
  }

  @Override
public void setMaxErrors(int maxErrors) {
    this.maxErrors = maxErrors;
  }

  @Override
  public void dumpErrorsNotOfType(Class<? extends ProcessingError> errorClass) {
    // Removes through the iterator to avoid ConcurrentModificationException. Instances of
    // errorClass and its subclasses are kept.
    for (Iterator<ProcessingError> iter = errors.iterator(); iter.hasNext();) {
      ProcessingError error = iter.next();
      if (!errorClass.isAssignableFrom(error.getClass())){
        iter.remove();
      }
    }
  }
}
