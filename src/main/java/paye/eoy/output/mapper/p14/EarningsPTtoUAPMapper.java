/*
 * Maps failures from EarningsPTtoUAPRule, the P14 band from PT to UAP. Its three cross-field
 * sub-codes map to 7150 and its format and range sub-codes to 5012. One locator serves every
 * sub-code, and on paper the three 7150 sub-codes get Tolerance.DNA while other channels get no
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

public class EarningsPTtoUAPMapper extends AbstractPAYEErrorMapper {

  private static final String LOCATOR = "P14 Earnings above the PT up to and including the Upper Accrual Point (UAP)";

  private static final String[] RULE_NAMES = new String[] { "EarningsPTtoUAPRule" };

  @Override
  public String[] getRuleNames() {
    return RULE_NAMES;
  }

  @Override
  protected ActiveTaxYear[] getActiveTaxYears() {
    return TaxYear.allActive();
  }

  @Override
  protected String getLocator(String subCode) {
    return LOCATOR;
  }

  /**
   * Declared below the methods that return it; static fields are set up when the class loads,
   * before any instance method can run. Rows are sub-code, code, reference, and some sub-codes are
   * whole phrases, such as "must be greater than zero when PTtoUAP is greater than zero".
   */
  private static final String[][] ERROR_MAP_DATA = new String[][] { { "must be zero for ni category", "7150", "BR28.4" },
      { "must be greater than zero when PTtoUAP is greater than zero", "7150", "BR28.1.6" },
      { "ECP16", "7150", "BR28.1.5" }, { "format", "5012", "nonneg.amount" },
      { "not whole pounds", "5012", "whole.nonneg.amount" }, { "minvalue", "5012", "BR28.1.2" },
      { "maxvalue", "5012", "BR28.maxvalue" } };

  /**
   * The keys repeat the three 7150 sub-codes from ERROR_MAP_DATA word for word.
   */
  private static final Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

  static {
    PAPER_TOLERANCES.put("must be zero for ni category", Tolerance.DNA);
    PAPER_TOLERANCES.put("must be greater than zero when PTtoUAP is greater than zero", Tolerance.DNA);
    PAPER_TOLERANCES.put("ECP16", Tolerance.DNA);

  }

  /**
   * The year is ignored; non-paper channels get an immutable empty map.
   */
  @Override
  protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
    if (channel == SubmissionChannel.Paper) {
      return PAPER_TOLERANCES;
    }
    return Collections.emptyMap();
  }

  @Override
  protected String[][] getErrorMapData() {
    return ERROR_MAP_DATA;
  }
}
