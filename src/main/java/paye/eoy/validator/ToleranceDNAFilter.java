/*
 * Removes from the given list, in place, every PAYE error whose tolerance is DNA and returns that
 * same list, so the caller's list must support Iterator.remove.
 */
package paye.eoy.validator;

import jalsaRia.output.EricErrorFilter;
import jalsaRia.output.error.JalsaRiaError;

import java.util.Iterator;
import java.util.List;

import paye.tolerances.Tolerance;

public class ToleranceDNAFilter implements EricErrorFilter {

  @Override
  public List<JalsaRiaError> filterErrors(List<JalsaRiaError> ericErrors) {
    Iterator<JalsaRiaError> iter = ericErrors.iterator();
    while (iter.hasNext()) {
      JalsaRiaError error = iter.next();
      if (error instanceof PAYEJalsaRiaError) {
        PAYEJalsaRiaError payeError = (PAYEJalsaRiaError)error;
        // Errors that are not PAYEJalsaRiaError are always kept.
        if (payeError.getTolerance() == Tolerance.DNA) {
          iter.remove();
        }
      }
    }
    return ericErrors;
  }

}
