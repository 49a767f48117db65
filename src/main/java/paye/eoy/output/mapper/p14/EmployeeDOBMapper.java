/*
 * Maps failures from EmployeeDOBRule on the P14 date of birth: "required" and "too late" map to
 * 7520, "format" to 5012 and "blank" to 5016. Tolerances depend first on the channel and then on
 * the tax year, though only the paper map gets an entry here.
 */
package paye.eoy.output.mapper.p14;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class EmployeeDOBMapper extends AbstractPAYEErrorMapper {

  public static final ActiveTaxYear[] ACTIVE_TAX_YEARS = TaxYear.allActive();

  /**
   * Private and never filled in this class, so both year maps hold no entries.
   */
  private static final Map<String, Tolerance> TOLERANCES_0405_0607 = new HashMap<String, Tolerance>();

  private static final Map<String, Tolerance> TOLERANCES_0506_0711 = new HashMap<String, Tolerance>();

  private static final Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

  static {
    PAPER_TOLERANCES.put("required", Tolerance.DNA);
  }

  @Override
  protected ActiveTaxYear[] getActiveTaxYears() {
    return ACTIVE_TAX_YEARS;
  }

  @Override
  protected String[][] getErrorMapData() {
    return new String[][] { { "required", "7520", "BR15.1" }, { "format", "5012", "BR15.2" },
        { "blank", "5016", "generic.5016" }, { "too late", "7520", "BR15.3" } };
  }

  @Override
  protected String getLocator(String subCode) {
    return "P14 Employee's date of birth";
  }

  /**
   * Paper gets PAPER_TOLERANCES whatever the year. Otherwise TAX_YEAR_0405 and TAX_YEAR_0607,
   * compared by reference, take one map, and every other year, including null, takes the other.
   */
  @Override
  protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
    if (channel == SubmissionChannel.Paper) {
      return PAPER_TOLERANCES;
    } else {
      if ((year == TaxYear.TAX_YEAR_0405) || (year == TaxYear.TAX_YEAR_0607)) {
        return TOLERANCES_0405_0607;
      } else {
        return TOLERANCES_0506_0711;
      }
    }
  }

  @Override
  public String[] getRuleNames() {
    return new String[] { "EmployeeDOBRule" };
  }
}
