/*
 * Maps failures from EarningsUAPtoUELRule, the P14 band from UAP up to UEL. Format and range
 * sub-codes map to 5012 and the NI-category check to 7155, with one locator and a tolerance for
 * that check that applies only on paper.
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

public class EarningsUAPtoUELMapper extends AbstractPAYEErrorMapper {

  /**
   * Shares nonneg.amount, whole.nonneg.amount and BR28.maxvalue with the PT-to-UAP mapper; only
   * "minvalue" and the 7155 row have their own references.
   */
  private static final String[][] ERROR_MAP_DATA = new String[][] { { "format", "5012", "nonneg.amount" },
      { "not whole pounds", "5012", "whole.nonneg.amount" }, { "minvalue", "5012", "BR28.2.2" },
      { "maxvalue", "5012", "BR28.maxvalue" }, { "must be zero for ni category", "7155", "BR28b.4" } };

  @Override
  protected ActiveTaxYear[] getActiveTaxYears() {
    return TaxYear.allActive();
  }

  @Override
  protected String[][] getErrorMapData() {
    return ERROR_MAP_DATA;
  }

  private static final Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

  static {
    // The single key matches the 7155 sub-code, which is the only one given Tolerance.DNA on
    // paper.
    PAPER_TOLERANCES.put("must be zero for ni category", Tolerance.DNA);
  }

  @Override
  protected String getLocator(String subCode) {
    return "P14 Earnings above the UAP up to and including the Upper Earnings Limit (UEL)";
  }

  @Override
  public String[] getRuleNames() {
    // A new array is built on each call.
    return new String[] { "EarningsUAPtoUELRule" };
  }

  @Override
  protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
    if (channel == SubmissionChannel.Paper) {
      return PAPER_TOLERANCES;
    }
    return Collections.emptyMap();
  }

}
