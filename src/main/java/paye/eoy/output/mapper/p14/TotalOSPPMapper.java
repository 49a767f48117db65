/*
 * Maps the errors of TotalOSPPRule to codes and message keys under the "Total of OSPP" locator for
 * every active tax year, with the year array computed once at class initialisation.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class TotalOSPPMapper extends AbstractPAYEErrorMapper {

    public static final ActiveTaxYear[] ACTIVE_TAX_YEARS = TaxYear.allActive();

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return ACTIVE_TAX_YEARS;
    }

    @Override
    protected String[][] getErrorMapData() {
        // Range and format errors share the amount key; bad total alone carries code 7280 and key
        // BR54.2.
        return new String[][]{
                {"format", "5012", "amount"},
                {"maxvalue", "5012", "amount"},
                {"minvalue", "5012", "amount"},
                {"bad total", "7280", "BR54.2"}
        };
    }

    @Override
    protected String getLocator(String subCode) {
        return "Total of OSPP";
    }

    @Override
    public String[] getRuleNames() {
        return new String[]{ "TotalOSPPRule" };
    }
}
