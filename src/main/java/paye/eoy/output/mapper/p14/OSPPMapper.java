/*
 * Maps the format, minvalue and maxvalue errors for the OSPP amount on original and amended P14
 * records, named by element path, to one locator for every active tax year.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class OSPPMapper extends AbstractPAYEErrorMapper {

    /**
     * Computed once when the class initialises and shared by all instances.
     */
    public static final ActiveTaxYear[] ACTIVE_TAX_YEARS = TaxYear.allActive();

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return ACTIVE_TAX_YEARS;
    }

    @Override
    protected String[][] getErrorMapData() {
        // Only minvalue has its own key; format and maxvalue share nonneg.amount.
        return new String[][]{
                {"format", "5012", "nonneg.amount"},
                {"minvalue", "5012", "BR33.1.2"},
                {"maxvalue", "5012", "nonneg.amount"}
        };
    }

    @Override
    protected String getLocator(String subCode) {
        return "P14 Ordinary Statutory Paternity Pay (OSPP)";
    }

    @Override
    public String[] getRuleNames() {
        return new String[]{ "/IRenvelope/EndOfYearReturn/P14/OSPP", "/IRenvelope/EndOfYearReturn/P14Amended/OSPP" };
    }
}
