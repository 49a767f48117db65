/*
 * Maps failures from EmployeeGenderRule on the P14 gender: "missing" maps to 7525, "must not be
 * male" to 7120, "value" to 5012 and "blank" to 5016. Every channel marks "must not be male" with
 * Tolerance.DNA, and paper also marks "missing".
 */
package paye.eoy.output.mapper.p14;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class EmployeeGenderMapper extends AbstractPAYEErrorMapper {

  public static final ActiveTaxYear[] ACTIVE_TAX_YEARS = TaxYear.allActive();

  private static final Map<String, Tolerance> TOLERANCES = new HashMap<String, Tolerance>();

  private static final Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

  static {

    TOLERANCES.put("must not be male", Tolerance.DNA);

    PAPER_TOLERANCES.put("missing", Tolerance.DNA);
    PAPER_TOLERANCES.put("must not be male", Tolerance.DNA);
  }

  @Override
  protected ActiveTaxYear[] getActiveTaxYears() {
    return ACTIVE_TAX_YEARS;
  }

  @Override
  protected String[][] getErrorMapData() {
    return new String[][] { { "missing", "7525", "BR16.missing" }, { "value", "5012", "BR16.value" },
        { "blank", "5016", "generic.5016" }, { "must not be male", "7120", "BR16.4" } };
  }

  /**
   * Overrides the form of getLocator that also takes the tax year; both arguments are ignored and
   * the locator is constant.
   */
  @Override
  protected String getLocator(TaxYear year, String subCode) {
    return "P14 Employee's gender";
  }

  /**
   * The year is ignored; both maps are the static ones filled above, returned as they are.
   */
  @Override
  protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
    if (channel == SubmissionChannel.Paper) {
      return PAPER_TOLERANCES;
    }
    return TOLERANCES;
  }

  @Override
  public String[] getRuleNames() {
    return new String[] { "EmployeeGenderRule" };
  }
}
