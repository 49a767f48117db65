/*
 * Maps failures from EarningsLELtoPTRule, the P14 band from LEL to PT. Its two cross-field
 * sub-codes map to 7140 and its format and range sub-codes to 5012, with one locator and
 * tolerances that apply only on paper.
 */
package paye.eoy.output.mapper.p14;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class EarningsLELtoPTMapper extends AbstractPAYEErrorMapper {

  private static final String[] RULE_NAMES = new String[] { "EarningsLELtoPTRule" };

  /**
   * "maxvalue" points at plain BR27, where "minvalue" uses BR27.2; "format" and "not whole pounds"
   * share the amount references used by the other band mappers.
   */
  private static final String[][] ERROR_MAP_DATA = new String[][] { { "6", "7140", "BR27.4" },
      { "PT to UAP zero", "7140", "BR27.5" }, { "format", "5012", "nonneg.amount" },
      { "not whole pounds", "5012", "whole.nonneg.amount" }, { "minvalue", "5012", "BR27.2" },
      { "maxvalue", "5012", "BR27" } };

  private static final Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

  private static final String LOCATOR = "P14 Earnings above the LEL up to and including the primary threshold (PT)";

  static {
    // The keys match the two 7140 sub-codes, "PT to UAP zero" and "6", so only these cross-field
    // checks get Tolerance.DNA on paper.
    PAPER_TOLERANCES.put("PT to UAP zero", Tolerance.DNA);
    PAPER_TOLERANCES.put("6", Tolerance.DNA);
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
  public String[] getRuleNames() {
    return RULE_NAMES;
  }

  @Override
  protected String getLocator(final String subCode) {
    return LOCATOR;
  }

  /**
   * Unlike the sibling band mappers, non-paper channels fall back to the base class tolerances
   * rather than an empty map.
   */
  @Override
  protected Map<String, Tolerance> getTolerances(final TaxYear year, final SubmissionChannel channel) {
    if (channel == SubmissionChannel.Paper) {
      return PAPER_TOLERANCES;
    }
    return super.getTolerances(year, channel);
  }

}
