/*
 * Mutable, serializable holder of one quality stage's outcome. A new instance reads as PASSED with
 * zero errors until its setters are called.
 */
package hmrc.validator.result;

import java.io.Serializable;

/**
 * The result of one quality stage: its error count and status.
 */
public class QSResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private int errorCount = 0;
    private ValidationStatus validationStatus = ValidationStatus.PASSED;

    public int getErrorCount() {
        return errorCount;
    }

    /**
     * The count and the status are not linked: setting a count above zero leaves the status PASSED
     * until the status is set as well.
     */
    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public ValidationStatus getValidationStatus() {
        return validationStatus;
    }

    public void setValidationStatus(ValidationStatus validationStatus) {
        this.validationStatus = validationStatus;
    }

    public String toString() {
        return validationStatus + " (" + errorCount + " errors)";
    }
}
