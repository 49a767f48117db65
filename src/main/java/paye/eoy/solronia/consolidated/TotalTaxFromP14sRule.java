/*
 * Names, for the shared part-totals check, where the return's total tax sits in PartTotals and
 * where the P35 summary holds P14 tax. Each array gives the original path first, then the amended
 * one.
 */
package paye.eoy.solronia.consolidated;

public class TotalTaxFromP14sRule extends AbstractPartTotalsRule {

  protected String[] getPartTotalPaths() {
    return new String[] {
        "/IRenvelope/EndOfYearReturn/PartTotals/TotalTax",
        "/IRenvelope/EndOfYearReturn/PartTotalsAmended/TotalTax"
    };
  }

  protected String[] getP35Paths() {
    return new String[] {
        "/IRenvelope/EndOfYearReturn/P35/Summary/PAYE/P14Tax",
        "/IRenvelope/EndOfYearReturn/P35Amended/Summary/PAYE/P14Tax"
    };
  }

}
