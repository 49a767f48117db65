/*
 * Maps the format, minvalue and maxvalue errors for the SPP amount on original and amended P14
 * records, named by element path, to one locator for every active tax year.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class P14StatutoryPaternityPayMapper extends AbstractPAYEErrorMapper {

    public static final ActiveTaxYear[] ACTIVE_TAX_YEARS = TaxYear.allActive();

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return ACTIVE_TAX_YEARS;
    }

    @Override
    protected String[][] getErrorMapData() {
        // Unlike the OSPP mapper, all three sub-codes share nonneg.amount, so the key alone does
        // not separate them.
        return new String[][]{
                {"format", "5012", "nonneg.amount"},
                {"minvalue", "5012", "nonneg.amount"},
                {"maxvalue", "5012", "nonneg.amount"}
        };
    }

    @Override
    protected String getLocator(String subCode) {
        return "P14 Statutory Paternity Pay (SPP)";
    }

    @Override
    public String[] getRuleNames() {
        return new String[] { "/IRenvelope/EndOfYearReturn/P14/SPP", "/IRenvelope/EndOfYearReturn/P14Amended/SPP" };
    }
}
