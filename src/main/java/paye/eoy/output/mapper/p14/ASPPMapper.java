/*
 * Maps validation failures on the ASPP amount of original and amended P14 records to error codes,
 * and supplies the years, sub-code table, locator and rule names that the base mapper asks for.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class ASPPMapper extends AbstractPAYEErrorMapper {

  /**
   * Computed once when the class loads, so every getActiveTaxYears call returns this same array.
   */
  public static final ActiveTaxYear[] ACTIVE_TAX_YEARS = TaxYear.allActive();

  @Override
  protected ActiveTaxYear[] getActiveTaxYears() {
    return ACTIVE_TAX_YEARS;
  }

  @Override
  protected String[][] getErrorMapData() {
    // Each row is sub-code, numeric code, reference; "format" and "maxvalue" share nonneg.amount,
    // and only "minvalue" gets BR33.2.2.
    return new String[][] { { "format", "5012", "nonneg.amount" }, { "minvalue", "5012", "BR33.2.2" },
        { "maxvalue", "5012", "nonneg.amount" } };
  }

  @Override
  protected String getLocator(String subCode) {
    return "P14 Additional Statutory Paternity Pay (ASPP)";
  }

  @Override
  public String[] getRuleNames() {
    return new String[] { "/IRenvelope/EndOfYearReturn/P14/ASPP", "/IRenvelope/EndOfYearReturn/P14Amended/ASPP" };
  }

}
