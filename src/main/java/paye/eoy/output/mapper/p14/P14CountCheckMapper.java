/*
 * Maps the errors of P14CountCheckRule to codes, message keys and the single "P14 Count" locator
 * for every active tax year, using fixed static tables.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class P14CountCheckMapper extends AbstractPAYEErrorMapper {

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return TaxYear.allActive();
    }

    @Override
    protected String getLocator(String subCode) {
        return "P14 Count";
    }

    private static final String[] RULE_NAMES = new String[]{ "P14CountCheckRule" };

    /**
     * "bad format" and "format" are distinct sub-codes with different numeric codes, 7530 and
     * 5012, so the rule's exact string decides which row applies.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
            {"bad count", "7530", "BR58.1"},
            {"supplied count zero", "7585", "BR58.2"},
            {"bad format", "7530", "BR58.1_1"},
            {"format", "5012", "BR58.1_2"},
            {"blank", "5016", "generic.5016"},
            {"count missing", "6010", "generic.6010"}
    };

    @Override
    public String[] getRuleNames() {
        return RULE_NAMES;
    }

    @Override
    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }
}
