/*
 * Maps the student loan total check for QS3 with a four-row error table and a single label. It
 * does not override getTolerances, so tolerances come from AbstractPAYEErrorMapper.
 */
package paye.eoy.output.mapper.qs3;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class TotalStudentLoanMapper extends AbstractPAYEErrorMapper {
  
  private static final String[] RULE_NAMES = {
      "TotalStudentLoanRule"
  };

  /**
   * There are no mandatory or blank rows here, unlike the P35 total mappers.
   */
  private static final String[][] ERROR_MAP_DATA = {
      { "bad total", "7330", "BR56.2" },
      { "format", "5012", "amount" },
      { "minvalue", "5012", "amount" },
      { "maxvalue", "5012", "amount" }
  };
  
  private static final String LOCATOR = "Total of student loan deductions";

  public String[] getRuleNames() {
    return RULE_NAMES;
  }

  protected ActiveTaxYear[] getActiveTaxYears() {
      return TaxYear.allActive();
  }

  protected String[][] getErrorMapData() {
      return ERROR_MAP_DATA;
  }

  protected String getLocator(String subCode) {
      return LOCATOR;
  }
}
