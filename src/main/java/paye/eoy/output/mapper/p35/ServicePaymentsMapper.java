/*
 * Maps the service payments check's sub-codes to error rows and labels. Unlike the total mappers,
 * it builds the error table and rule names anew on each call, lists only the rule name with no
 * element paths, and picks a locator label by sub-code. Tolerances depend on the channel.
 */
package paye.eoy.output.mapper.p35;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class ServicePaymentsMapper extends AbstractPAYEErrorMapper {
  
  /**
   * Worked out once when the class loads and shared through a public field, so each call gets the
   * same array.
   */
  public static final ActiveTaxYear[] ACTIVE_TAX_YEARS = TaxYear.allActive();

  private static Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();
  
  static {
    // Only the is inc no p14 sub-code gets a paper tolerance; the other four rows get none.
    PAPER_TOLERANCES.put("is inc no p14", Tolerance.DNA);
  }

  @Override
  protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
      if (channel == SubmissionChannel.Paper) {
          return PAPER_TOLERANCES;
      }

      // An immutable empty map, so any attempt to add to it throws UnsupportedOperationException.
      return Collections.emptyMap();
  }
  
  protected ActiveTaxYear[] getActiveTaxYears() {
      return ACTIVE_TAX_YEARS;
  }
  
  protected String[][] getErrorMapData() {
      return new String[][] {
          { "has inc invalid answer", "5012", "BR109.1" },
          { "is inc no p14", "7270", "BR109.2" },
          { "blank inc answered yes", "7270", "BR109.(unknown-2)" },
          { "has inc answered no", "7270", "BR109.(unknown-3)" },
          { "value", "5012", "BR108.1" }
      };
  }

  protected String getLocator(String subCode) {
      // Only the value sub-code (BR108.1) maps to the Q6 label; the four answer sub-codes, and any
      // unknown one, fall through to the part 2 label.
      if ("value".equals(subCode)) {
          return "Q6 - Service Payments";
      }

      return "Q6 part 2 - Service payments";
  }

  @Override
  public String[] getRuleNames() {
      return new String[] { "ServicePaymentsRule" };
  }
}
