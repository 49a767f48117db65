/*
 * Turns a return's period end date into the tax year it closes. Only an exact April 5th from 2009
 * to 2024 is recognised, and any other date yields UNSUPPORTED. The constructor only hands its tax
 * year to the base rule.
 */
package paye.eoy.solronia.header;

import java.util.Date;

import paye.eoy.solronia.PeriodEndRule;
import paye.multiyear.DateHelper;
import paye.multiyear.TaxYear;

public class PAYEPeriodEndRule extends PeriodEndRule {

  public PAYEPeriodEndRule(TaxYear taxYear) {
    super(taxYear);
  }

  @Override
  protected TaxYear taxYearFromPeriodEndDate(final Date periodEndDate) {
    TaxYear result;
    if (periodEndDate.equals(DateHelper.april5th2009)) {
      result = TaxYear.TAX_YEAR_0809;
    } else if (periodEndDate.equals(DateHelper.april5th2010)) {
      result = TaxYear.TAX_YEAR_0910;
    } else if (periodEndDate.equals(DateHelper.april5th2011)) {
      result = TaxYear.TAX_YEAR_1011;
    } else if (periodEndDate.equals(DateHelper.april5th2012)) {
      result = TaxYear.TAX_YEAR_1112;
    } else if (periodEndDate.equals(DateHelper.april5th2013)) {
      result = TaxYear.TAX_YEAR_1213;
    } else if (periodEndDate.equals(DateHelper.april5th2014)) {
      result = TaxYear.TAX_YEAR_1314;
    } else if (periodEndDate.equals(DateHelper.april5th2015)) {
      result = TaxYear.TAX_YEAR_1415;
    } else if (periodEndDate.equals(DateHelper.april5th2016)) {
      result = TaxYear.TAX_YEAR_1516;
    } else if (periodEndDate.equals(DateHelper.april5th2017)) {
      result = TaxYear.TAX_YEAR_1617;
    } else if (periodEndDate.equals(DateHelper.april5th2018)) {
      result = TaxYear.TAX_YEAR_1718;
    } else if (periodEndDate.equals(DateHelper.april5th2019)) {
      result = TaxYear.TAX_YEAR_1819;
    } else if (periodEndDate.equals(DateHelper.april5th2020)) {
      result = TaxYear.TAX_YEAR_1920;
    } else if (periodEndDate.equals(DateHelper.april5th2021)) {
      result = TaxYear.TAX_YEAR_2021;
    } else if (periodEndDate.equals(DateHelper.april5th2022)) {
      result = TaxYear.TAX_YEAR_2122;
    } else if (periodEndDate.equals(DateHelper.april5th2023)) {
      result = TaxYear.TAX_YEAR_2223;
    } else if (periodEndDate.equals(DateHelper.april5th2024)) {
      result = TaxYear.TAX_YEAR_2324;
    } else {
      result = TaxYear.UNSUPPORTED;
    }
    return result;
  }

}
