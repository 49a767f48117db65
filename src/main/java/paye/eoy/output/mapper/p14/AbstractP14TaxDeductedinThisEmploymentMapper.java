/*
 * Base for the tax-deducted-in-this-employment mappers. It supplies the locator and picks a
 * tolerance map by submission channel, and leaves rule names and the sub-code table to subclasses
 * or the base mapper.
 */
package paye.eoy.output.mapper.p14;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public abstract class AbstractP14TaxDeductedinThisEmploymentMapper extends AbstractPAYEErrorMapper {

  /**
   * Nothing in this class adds entries, so non-paper channels get an empty map.
   */
  private static Map<String, Tolerance> TOLERANCES = new HashMap<String, Tolerance>();

  private static Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

  static {
    PAPER_TOLERANCES.put("tax is gt pay in this emp", Tolerance.DNA);
    PAPER_TOLERANCES.put("must be lt tax in prev emp", Tolerance.DNA);
  }

  @Override
  protected String getLocator(String subCode) {
    return "P14 Tax deducted in this employment";
  }

  /**
   * Paper gets PAPER_TOLERANCES, with its two sub-codes set to Tolerance.DNA; the year plays no
   * part in the choice.
   */
  @Override
  protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
    if (channel == SubmissionChannel.Paper) {
      return PAPER_TOLERANCES;
    } else {
      return TOLERANCES;
    }
  }

}
