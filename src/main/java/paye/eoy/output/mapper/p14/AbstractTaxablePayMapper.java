/*
 * Base for mappers of P14 taxable pay in this employment. It fixes the locator and the rule names,
 * which are the XPaths of that field in original and amended P14s.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;

public abstract class AbstractTaxablePayMapper extends AbstractPAYEErrorMapper {

  @Override
  protected String getLocator(String subCode) {
    return "P14 Pay in this employment";
  }

  @Override
  public String[] getRuleNames() {
    return new String[] { "/IRenvelope/EndOfYearReturn/P14/PayAndTax/ThisEmp/TaxablePay",
        "/IRenvelope/EndOfYearReturn/P14Amended/PayAndTax/ThisEmp/TaxablePay" };
  }

}
