/*
 * A read-only set of limits: a maximum count of type two discrepancies, plus percentage, threshold
 * and tolerance values held as doubles.
 */
package paye.tolerances.parameters;

public interface ToleranceParameters {
    public int getMaxNumberOfTypeTwoDiscrepancies();
    public double getTotalDiscrepancyPercentageOfTotalPayableTolerance();
    public double getTotalDescrepancyThreshold();
    public double getTotalDiscrepancyTolerance();
    public double getTypeTwoDiscrepancyTolerancePercentageOfP14Count();
}
