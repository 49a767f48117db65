/*
 * Maps failures from EmployeeForenameRule on the P14 forename to codes, with the same locator for
 * every sub-code. Only "mandatory" gets a tolerance, and only on paper.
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

public class EmployeeForenameMapper extends AbstractPAYEErrorMapper {

  /**
   * Non-final static map filled in the static block; its single key matches the "mandatory" row of
   * the sub-code table.
   */
  private static Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

  static {
    PAPER_TOLERANCES.put("mandatory", Tolerance.DNA);
  }

  @Override
  protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
    if (channel == SubmissionChannel.Paper) {
      return PAPER_TOLERANCES;
    }
    return Collections.emptyMap();
  }

  @Override
  protected ActiveTaxYear[] getActiveTaxYears() {
    return TaxYear.allActive();
  }

  @Override
  protected String[][] getErrorMapData() {
    // The pairs "format"/"format2" and "blank"/"blank2" each map to an identical code and
    // reference.
    return new String[][] { { "format", "5012", "generic.5012" }, { "blank", "5016", "generic.5016" },
        { "mandatory", "6010", "generic.6010" }, { "format2", "5012", "generic.5012" },
        { "blank2", "5016", "generic.5016" } };
  }

  @Override
  protected String getLocator(String subCode) {
    return "P14 Forename";
  }

  @Override
  public String[] getRuleNames() {

    return new String[] { "EmployeeForenameRule" };
  }

}
