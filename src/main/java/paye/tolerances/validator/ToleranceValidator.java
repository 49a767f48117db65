/*
 * Supplies the tolerance outcome for one set of errors.
 */
package paye.tolerances.validator;

import paye.tolerances.ToleranceResult;

public interface ToleranceValidator {
    public ToleranceResult getToleranceResult();
}
