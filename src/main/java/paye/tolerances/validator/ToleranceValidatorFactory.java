/*
 * Builds validators, either with the limits for a given tax year or with zero-tolerance limits.
 */
package paye.tolerances.validator;

import jalsaRia.output.error.JalsaRiaError;

import java.util.List;

import paye.multiyear.TaxYear;
import paye.tolerances.parameters.ToleranceParameters;
import paye.tolerances.parameters.ToleranceParametersFactory;

public class ToleranceValidatorFactory {
    public static final ToleranceValidator newInstance(TaxYear taxYear, List<JalsaRiaError> jalsaRiaErrors, int p14Count, double totalPayable) {
        // The year's limits are resolved first. The validator then evaluates the errors straight
        // away inside its constructor.
        ToleranceParameters toleranceParameters = ToleranceParametersFactory.getInstance(taxYear);
        return new ToleranceValidatorImpl(toleranceParameters, jalsaRiaErrors, p14Count, totalPayable);    
    };

    public static final ToleranceValidator instanceWithZeroToleranceThresholds(TaxYear taxYear, List<JalsaRiaError> jalsaRiaErrors, int p14Count, double totalPayable) {
        // Uses the shared ZERO_TOLERANCES parameter set instead of a per-year lookup.
        return new ToleranceValidatorImpl(ToleranceParametersFactory.ZERO_TOLERANCES, jalsaRiaErrors, p14Count, totalPayable);
    }
}
