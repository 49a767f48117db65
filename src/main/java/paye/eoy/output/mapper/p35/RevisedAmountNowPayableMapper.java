/*
 * Maps the error sub-codes of the revised amount now payable check onto the shared error reporting
 * in AbstractPAYEErrorMapper, supplying rule names, an error table, per-channel tolerances and one
 * locator label. Every getter returns a shared static object, so callers must not change the
 * arrays or maps they get back.
 */
package paye.eoy.output.mapper.p35;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class RevisedAmountNowPayableMapper extends AbstractPAYEErrorMapper {
  
  /**
   * A rule name, then the matching element paths in both the P35 and the P35Amended return
   * layouts.
   */
  private static final String[] RULE_NAMES = {
      "RevisedAmountNowPayableRule",
      "/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/TotalAfterCISdeductions",
      "/IRenvelope/EndOfYearReturn/P35Amended/Summary/CombinedAmounts/TotalAfterCISdeductions"
  };

  /**
   * The first column of each row is the sub-code that the tolerance maps use as their key.
   */
  private static final String[][] ERROR_MAP_DATA = {
      { "bad total", "7570", "BR139.2" },
      { "format", "5012", "amount" },
      { "minvalue", "5012", "amount" },
      { "maxvalue", "5012", "amount" },
      { "mandatory", "6010", "generic.6010" },
      { "blank", "5016", "generic.5016" }
  };
  
  /**
   * Stays empty, so no sub-code gets a tolerance on any channel other than paper.
   */
  private static final Map<String, Tolerance> TOLERANCES = new HashMap<String, Tolerance>();
  private static final Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();
  
  static {
    PAPER_TOLERANCES.put("bad total", Tolerance.DNA);
  }

  private static final String LOCATOR = "Revised amount now payable";

  public String[] getRuleNames() {
    return RULE_NAMES;
  }

  protected ActiveTaxYear[] getActiveTaxYears() {
      return TaxYear.allActive();
  }

  protected String[][] getErrorMapData() {
      return ERROR_MAP_DATA;
  }
  
  /**
   * The tax year is ignored, so only the channel decides which map comes back.
   */
  protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
    if (channel == SubmissionChannel.Paper) {
      return PAPER_TOLERANCES;
    }

    return TOLERANCES;
  }

  /**
   * Every sub-code gets the same label.
   */
  protected String getLocator(String subCode) {
      return LOCATOR;
  }
}
