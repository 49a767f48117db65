/*
 * Maps failures on the leaving date of original and amended P14 records. The single "format"
 * sub-code maps to 5012 with the generic date reference, and every sub-code shares one locator.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class DateOfLeavingMapper extends AbstractPAYEErrorMapper {

  private static final String[] RULE_NAMES = new String[] { "/IRenvelope/EndOfYearReturn/P14/PayAndTax/ThisEmp/EndDate",
      "/IRenvelope/EndOfYearReturn/P14Amended/PayAndTax/ThisEmp/EndDate" };

  private static final String[][] ERROR_MAP_DATA = new String[][] { { "format", "5012", "generic.date.5012" } };

  private static final String LOCATOR = "P14 Date of leaving";

  @Override
  public String[] getRuleNames() {
    return RULE_NAMES;
  }

  @Override
  protected ActiveTaxYear[] getActiveTaxYears() {
    // Unlike the mappers that cache a static array, this asks TaxYear for the active years on each
    // call.
    return TaxYear.allActive();
  }

  @Override
  protected String[][] getErrorMapData() {
    return ERROR_MAP_DATA;
  }

  @Override
  protected String getLocator(String subCode) {
    return LOCATOR;
  }
}
