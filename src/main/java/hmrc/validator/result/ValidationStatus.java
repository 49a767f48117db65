package hmrc.validator.result;

import java.io.Serializable;

/**
 * The outcome of one quality stage. The private constructor limits the statuses to PASSED and
 * FAILED.
 */
public class ValidationStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String value;

    public final static ValidationStatus PASSED = new ValidationStatus("Passed");
    public final static ValidationStatus FAILED = new ValidationStatus("Failed");

    private ValidationStatus(String v) {
        value = v;
    }

    public String toString() {
        return value;
    }
}
