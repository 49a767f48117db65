/*
 * A collector that discards everything: add and clear calls do nothing, and getErrors always
 * returns an empty list. One shared instance is created lazily by instance().
 */
package processingError;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
* For when you really can't be bothered to use a real ProcessingErrorCollector.
*/
public class NullErrorCollector
implements ProcessingErrorCollector {

  private static NullErrorCollector instance;

  @Override
  public void addError(ProcessingError error) {}

  public void addErrors(Collection<? extends ProcessingError> errors) {}

  @Override
  public List<ProcessingError> getErrors() {return Collections.emptyList();}

  @Override
  public void clearErrors() {}

  public void ignoreFurtherErrors() {}

  private NullErrorCollector() {}

  public static NullErrorCollector instance()
  {
    // Created on the first call and reused afterwards; the private constructor prevents any other
    // instances.
    if(instance==null)
      instance = new NullErrorCollector();
    return instance;
  }

  @Override
  public Object getErrorExtraInfo() {
    return null;
  }

  @Override
  public void setErrorExtraInfo(Object errorExtraInfo) {
    // TODO do something with it.
  }

  @Override
  public void setMaxErrors(int maxErrors) {
    throw new UnsupportedOperationException("implement me!");
  }

  @Override
  public void dumpErrorsNotOfType(Class<? extends ProcessingError> errorClass) {
    throw new UnsupportedOperationException("implement me!");
  }

}
