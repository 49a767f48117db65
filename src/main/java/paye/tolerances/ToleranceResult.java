/*
 * A serializable outcome giving pass flags for QS2 and QS3, plus a total discrepancy.
 */
package paye.tolerances;

import java.io.Serializable;

public interface ToleranceResult extends Serializable{
    public boolean isToleratedAtQS2();
    public boolean isToleratedAtQS3();
    public double getTotalDiscrepancy();
}
