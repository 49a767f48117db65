/*
 * Classifies each error in a list as a QS2 or QS3 tolerance failure and records it on a result
 * bean. All work happens once, in the constructor. As a result, getToleranceResult returns the
 * same, already-filled bean on every call.
 */
package paye.tolerances.validator;

import jalsaRia.output.error.JalsaRiaError;

import hmrc.solronia.QualityStage;

import java.util.List;

import paye.tolerances.Tolerable;
import paye.tolerances.Tolerance;
import paye.tolerances.ToleranceResult;
import paye.tolerances.ToleranceResultBean;
import paye.tolerances.parameters.ToleranceParameters;

class ToleranceValidatorImpl implements ToleranceValidator {
    /**
     * Created with the validator and filled only by checkTolerances.
     */
    private final ToleranceResultBean toleranceResult = new ToleranceResultBean();
    
    private final List<JalsaRiaError> jalsaRiaErrors;

    ToleranceValidatorImpl(ToleranceParameters toleranceParameters, List<JalsaRiaError> jalsaRiaErrors, int p14Count, double totalPayable) {
        this.jalsaRiaErrors = jalsaRiaErrors;
        // Must come after jalsaRiaErrors is assigned, and that list must not be null.
        checkTolerances();
    }

    public ToleranceResult getToleranceResult() {
        return toleranceResult;
    }
    
    private void checkTolerances() {
        // Elements are read as Object because only some errors implement Tolerable.
        for (Object error:jalsaRiaErrors) {
            Tolerable tolerable = null;
            // Errors that are not Tolerable default to TYPE_1 with no stage, so they always count
            // as a QS2 failure.
            Tolerance tolerance = Tolerance.TYPE_1;

            if(error instanceof Tolerable) {
                tolerable = (Tolerable) error;
                tolerance = tolerable.getTolerance();
            }

            if(tolerance == Tolerance.TYPE_1) {
                // A Tolerable TYPE_1 error fails QS2 only when its stage is QS2. Any other stage,
                // including null, fails QS3.
                if(tolerable == null || tolerable.getStage() == QualityStage.QS2) {
                    toleranceResult.failedQS2Tolerance();
                } else {
                    toleranceResult.failedQS3Tolerance();
                }
            } else if(tolerance == Tolerance.DNA) {
                //TODO handle DNA Discrepancies        
            }
        }
    }                       
}
