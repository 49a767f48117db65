/*
 * Maps failures from EarningsAtLELRule, the P14 earnings-at-LEL check, to codes and references
 * through a sub-code table, one locator for every sub-code, and a tolerance map picked by channel.
 * The cross-field checks use code 7130, while the format and range checks use 5012.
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

public class EarningsAtLELMapper extends AbstractPAYEErrorMapper {

  private static final String[] RULE_NAMES = new String[] { "EarningsAtLELRule" };

  /**
   * Rows are sub-code, code, reference; "8" is a sub-code string like the others, and two
   * sub-codes, "8" and "must be 0 for table code", reappear word for word as keys in
   * PAPER_TOLERANCES.
   */
  private static final String[][] ERROR_MAP_DATA = new String[][] {
      { "must be 0 for table code", "7130", "BR26.4" }, { "8", "7130", "BR26.5" },
      { "format", "5012", "nonneg.amount" },
      { "not whole pounds", "5012", "whole.nonneg.amount" }, { "minvalue", "5012", "BR26.2" },
      { "maxvalue", "5012", "BR26.maxvalue" }, { "mandatory", "6010", "generic.6010" },
      { "blank", "5016", "generic.5016" } };

  private static final String LOCATOR = "P14 Earnings at the Lower Earnings Limit (LEL) where earnings reach or exceed the LEL";

  /**
   * Filled once in the static block. Both keys are the 7130 sub-codes, so on paper only the
   * cross-field checks get Tolerance.DNA.
   */
  private static final Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

  static {
    PAPER_TOLERANCES.put("must be 0 for table code", Tolerance.DNA);
    PAPER_TOLERANCES.put("8", Tolerance.DNA);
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
  protected String getLocator(final String subCode) {
    return LOCATOR;
  }

  /**
   * Non-paper channels get an immutable empty map, so no sub-code has a tolerance there; the year
   * does not affect the choice.
   */
  @Override
  protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
    if (channel == SubmissionChannel.Paper) {
      return PAPER_TOLERANCES;
    }
    return Collections.emptyMap();
  }
}
