/*
 * Maps failures from the ECON rules, and from the ECON element of original and amended P35
 * employer details, to codes. Format-style sub-codes map to 5012, and the required, mod19 and
 * not-allowed checks map to 7100. The tolerance map chosen by channel differs in content: other
 * channels mark the format checks plus mod19 and required, while paper marks mod19, required and
 * "ECON not allowed".
 */
package paye.eoy.output.mapper.p14;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class EconMapper extends AbstractPAYEErrorMapper {

  /**
   * Non-final static maps, filled once in the static block below and returned as they are by
   * getTolerances.
   */
  private static Map<String, Tolerance> TOLERANCES = new HashMap<String, Tolerance>();

  private static Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

  static {
    TOLERANCES.put("prefix", Tolerance.DNA);
    TOLERANCES.put("char9", Tolerance.DNA);
    TOLERANCES.put("char 2 to 8 format", Tolerance.DNA);
    TOLERANCES.put("mod19", Tolerance.DNA);
    TOLERANCES.put("format", Tolerance.DNA);
    TOLERANCES.put("required", Tolerance.DNA);
    TOLERANCES.put("required", Tolerance.DNA);

    PAPER_TOLERANCES.put("ECON not allowed", Tolerance.DNA);
    PAPER_TOLERANCES.put("mod19", Tolerance.DNA);
    PAPER_TOLERANCES.put("required", Tolerance.DNA);

  }

  @Override
  protected ActiveTaxYear[] getActiveTaxYears() {
    return TaxYear.allActive();
  }

  @Override
  protected String[][] getErrorMapData() {
    // Rebuilt on every call. "length" is the only sub-code here with no entry in either tolerance
    // map.
    return new String[][] { { "prefix", "5012", "BR13.format" }, { "length", "5012", "generic.5012" },
        { "char9", "5012", "BR13.format" }, { "char 2 to 8 format", "5012", "BR13.format" },
        { "required", "7100", "BR13.required" }, { "mod19", "7100", "BR13.invalid" },
        { "ECON not allowed", "7100", "BR13.notrequired" }, { "format", "5012", "BR13.format" } };
  }

  /**
   * The year is ignored. For example, a "prefix" failure on a paper return has no tolerance entry,
   * while the same failure on any other channel maps to Tolerance.DNA.
   */
  @Override
  protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
    if (channel == SubmissionChannel.Paper) {
      return PAPER_TOLERANCES;
    }
    return TOLERANCES;
  }

  @Override
  protected String getLocator(String subCode) {
    return "ECON";
  }

  @Override
  public String[] getRuleNames() {
    return new String[] { "ECONRule", "ECONAllowedRule", "ECONRequiredRule",
        "/IRenvelope/EndOfYearReturn/P35/EmployerDetails/ECON",
        "/IRenvelope/EndOfYearReturn/P35Amended/EmployerDetails/ECON" };
  }

}
