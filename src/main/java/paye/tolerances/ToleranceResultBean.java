package paye.tolerances;

/**
 * The outcome of a tolerance check: each quality stage is tolerated until an error fails it.
 */
public class ToleranceResultBean implements ToleranceResult {
    private static final long serialVersionUID = 1L;

    private boolean toleratedAtQS2 = true;
    private boolean toleratedAtQS3 = true;

    public void failedQS2Tolerance() {
        toleratedAtQS2 = false;
    }

    public void failedQS3Tolerance() {
        toleratedAtQS3 = false;
    }

    @Override
    public boolean isToleratedAtQS2() {
        return toleratedAtQS2;
    }

    @Override
    public boolean isToleratedAtQS3() {
        return toleratedAtQS3;
    }

    /**
     * No discrepancy is measured yet (see the DNA case of ToleranceValidatorImpl).
     */
    @Override
    public double getTotalDiscrepancy() {
        return 0;
    }
}
