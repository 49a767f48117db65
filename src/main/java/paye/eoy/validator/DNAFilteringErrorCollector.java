/*
 * Decorates another error collector: each added error is mapped through the post-validation
 * delegate, and errors whose mapped form carries the DNA tolerance are counted instead of
 * forwarded. Every other operation passes straight to the wrapped collector, so getErrors never
 * includes the counted errors.
 */
package paye.eoy.validator;

import jalsaRia.output.JalsaRiaPostValidationDelegate;
import jalsaRia.output.error.JalsaRiaError;

import java.util.List;

import paye.tolerances.Tolerable;
import paye.tolerances.Tolerance;

import processingError.ProcessingError;
import processingError.ProcessingErrorCollector;

/**
 * A wrapper for ProcessingErrorCollector that filters out any DNA tolerable errors,
 * counting them instead of passing them on.
 */
public class DNAFilteringErrorCollector implements ProcessingErrorCollector {

  private final ProcessingErrorCollector wrappedCollector;
  private final JalsaRiaPostValidationDelegate delegate;
  /**
   * Counts the errors held back by addError; clearErrors does not reset it, because that call only
   * reaches the wrapped collector.
   */
  private long dnaCount = 0;
  
  public DNAFilteringErrorCollector(ProcessingErrorCollector wrappedCollector, JalsaRiaPostValidationDelegate delegate) {
    this.wrappedCollector = wrappedCollector;
    this.delegate = delegate;
  }
  
  @Override
  public void addError(ProcessingError pe) {
    // The mapped error only decides whether to forward; the original ProcessingError, not the
    // mapped one, is what the wrapped collector receives.
    JalsaRiaError mappedError = delegate.mapError(pe);
    if (mappedError instanceof Tolerable) {
      Tolerable tolerable = (Tolerable) mappedError; 
      if (tolerable.getTolerance() != Tolerance.DNA) {
        wrappedCollector.addError(pe);
      }
      else {
        // Example: three DNA errors and two others leave dnaCount at 3 and the wrapped collector
        // holding 2.
        ++dnaCount;
      }
    }
    else {
      wrappedCollector.addError(pe);
    }
  }

  protected long getDNACount() {
    return dnaCount;
  }
  
  @Override
  public void clearErrors() {
    wrappedCollector.clearErrors();
  }

  @Override
  public void dumpErrorsNotOfType(Class<? extends ProcessingError> clazz) {
    wrappedCollector.dumpErrorsNotOfType(clazz);
  }

  @Override
  public Object getErrorExtraInfo() {
    return wrappedCollector.getErrorExtraInfo();
  }

  @Override
  public List<ProcessingError> getErrors() {
    return wrappedCollector.getErrors();
  }

  @Override
  public void setErrorExtraInfo(Object extraInfo) {
    wrappedCollector.setErrorExtraInfo(extraInfo);
  }

  @Override
  public void setMaxErrors(int maxErrors) {
    wrappedCollector.setMaxErrors(maxErrors);
  }
  
  
}
