/*
 * Shared base for mappers of the P14 earnings band from ET up to UEL. It fixes the rule name and
 * locator, and leaves error rows, years and tolerances to subclasses or the base mapper.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;

public abstract class AbstractEarningsETtoUELMapper extends AbstractPAYEErrorMapper {

  private static final String[] RULE_NAMES = new String[] { "EarningsAboveETRule" };

  private static final String LOCATOR = "P14 Earnings above the ET up to and including the Upper Earnings Limit (UEL)";

  @Override
  public String[] getRuleNames() {
    return RULE_NAMES;
  }

  @Override
  protected String getLocator(String subCode) {
    return LOCATOR;
  }

}
