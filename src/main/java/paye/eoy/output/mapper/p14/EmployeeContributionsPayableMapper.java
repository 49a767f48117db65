/*
 * Maps failures from EmployeesContributionsPayableRule on the P14 employee contributions field.
 * Two cross-field sub-codes map to 7430, format and range to 5012, and missing or blank values to
 * 6010 or 5016. On paper those two 7430 sub-codes get Tolerance.DNA; other channels get no
 * tolerances.
 */
package paye.eoy.output.mapper.p14;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class EmployeeContributionsPayableMapper extends AbstractPAYEErrorMapper {

  private final static String[] RULE_NAMES = new String[] { "EmployeesContributionsPayableRule" };

  /**
   * Rows are sub-code, code, reference; for example, "minvalue" yields 5012 with BR30.2, and
   * "format" and "maxvalue" share nonneg.amount.
   */
  private static final String[][] ERROR_MAP_DATA = new String[][] { { "must be zero for table code", "7430", "BR30.3" },
      { "both", "7430", "BR34.4" }, { "format", "5012", "nonneg.amount" }, { "minvalue", "5012", "BR30.2" },
      { "maxvalue", "5012", "nonneg.amount" }, { "mandatory", "6010", "generic.6010" },
      { "blank", "5016", "generic.5016" } };

  private static final String LOCATOR = "P14 Employee's contributions payable";

  private static final Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

  static {
    PAPER_TOLERANCES.put("must be zero for table code", Tolerance.DNA);
    PAPER_TOLERANCES.put("both", Tolerance.DNA);
  }

  /**
   * The year is ignored, and the empty map returned for non-paper channels is immutable.
   */
  @Override
  protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
    if (channel == SubmissionChannel.Paper) {
      return PAPER_TOLERANCES;
    }
    return Collections.emptyMap();
  }

  @Override
  public String[] getRuleNames() {
    return RULE_NAMES;
  }

  @Override
  protected ActiveTaxYear[] getActiveTaxYears() {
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
