/*
 * Immutable, package-private holder of one set of tolerance limits. Each value is fixed at
 * construction, and its getter returns it unchanged.
 */
package paye.tolerances.parameters;

class ToleranceParametersImpl implements ToleranceParameters {
    /**
     * This is the only integer limit; the other four are doubles.
     */
    private final int maxNumberOfTypeTwoDiscrepancies;
    private final double totalDiscrepancyTolerance;
    private final double totalDiscrepancyPercentageOfTotalPayableTolerance;
    private final double totalDescrepancyThreshold;
    private final double typeTwoDiscrepancyTolerancePercentageOfP14Count;

    /**
     * Four of the five arguments are doubles, so the compiler will not catch two of them being
     * swapped. Callers must pass them in this order: percentage of total payable, threshold,
     * tolerance, then type two percentage of P14 count. That order differs from the field
     * declaration order above, so a reordering slip here or at a call site silently mixes up
     * limits.
     */
    public ToleranceParametersImpl(
                        int maxNumberOfTypeTwoDiscrepancies,
                        double totalDiscrepancyPercentageOfTotalPayableTolerance,
                        double totalDescrepancyThreshold,
                        double totalDiscrepancyTolerance,
                        double typeTwoDiscrepancyTolerancePercentageOfP14Count) {
        this.maxNumberOfTypeTwoDiscrepancies                = maxNumberOfTypeTwoDiscrepancies;
        this.totalDiscrepancyPercentageOfTotalPayableTolerance = totalDiscrepancyPercentageOfTotalPayableTolerance;
        this.totalDescrepancyThreshold                      = totalDescrepancyThreshold;
        this.totalDiscrepancyTolerance                      = totalDiscrepancyTolerance;
        this.typeTwoDiscrepancyTolerancePercentageOfP14Count = typeTwoDiscrepancyTolerancePercentageOfP14Count;
    }

    public int getMaxNumberOfTypeTwoDiscrepancies() {
        return maxNumberOfTypeTwoDiscrepancies;
    }

    public double getTotalDiscrepancyPercentageOfTotalPayableTolerance() {
        return totalDiscrepancyPercentageOfTotalPayableTolerance;
    }

    public double getTotalDescrepancyThreshold() {
        return totalDescrepancyThreshold;
    }

    public double getTotalDiscrepancyTolerance() {
        return totalDiscrepancyTolerance;
    }

    public double getTypeTwoDiscrepancyTolerancePercentageOfP14Count() {
        return typeTwoDiscrepancyTolerancePercentageOfP14Count;
    }
}
