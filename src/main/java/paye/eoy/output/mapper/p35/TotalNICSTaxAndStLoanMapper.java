/*
 * Reports the errors of the combined NICs, tax and student loan total through
 * AbstractPAYEErrorMapper. It gives a rule name with its P35 and P35Amended paths, a six-row error
 * table, and one label for all sub-codes. It picks between two static tolerance maps by submission
 * channel.
 */
package paye.eoy.output.mapper.p35;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class TotalNICSTaxAndStLoanMapper extends AbstractPAYEErrorMapper {
  
  private static final String[] RULE_NAMES = {
      "TotalNICSTaxAndStLoanRule",
      "/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/TotalNICsTaxAndStudentLoan",
      "/IRenvelope/EndOfYearReturn/P35Amended/Summary/CombinedAmounts/TotalNICsTaxAndStudentLoan"
  };

  /**
   * Format, minvalue and maxvalue all map to the same code and key; only bad total has its own.
   */
  private static final String[][] ERROR_MAP_DATA = {
      { "bad total", "7535", "BR120.2" },
      { "format", "5012", "amount" },
      { "minvalue", "5012", "amount" },
      { "maxvalue", "5012", "amount" },
      { "mandatory", "6010", "generic.6010" },
      { "blank", "5016", "generic.5016" }
  };
  
  /**
   * Empty on purpose in effect: electronic channels get no tolerance for any sub-code.
   */
  private static final Map<String, Tolerance> TOLERANCES = new HashMap<String, Tolerance>();
  private static final Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

  static {
    // Paper returns get the DNA tolerance for the bad total sub-code only.
    PAPER_TOLERANCES.put("bad total", Tolerance.DNA);
  }
  
  private static final String LOCATOR = "Total NIC/Tax and student loan";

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
   * The year parameter is not read; a Paper channel gets PAPER_TOLERANCES and every other channel
   * gets the empty map.
   */
  protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
    if (channel == SubmissionChannel.Paper) {
      return PAPER_TOLERANCES;
    }

    return TOLERANCES;
  }

  protected String getLocator(String subCode) {
      return LOCATOR;
  }
}
