/*
 * Maps the sub-codes of FinalTaxCodeRule to codes, message keys and per-sub-code locators. This
 * lets one rule point at the tax code, the Week 1 Month 1 indicator, the tax regime or SVR. The
 * arrays and the locator map are built once as static constants and shared by every instance.
 */
package paye.eoy.output.mapper.p14;

import java.util.HashMap;
import java.util.Map;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class FinalTaxCodeMapper extends AbstractPAYEErrorMapper {

    private static final String[] RULE_NAMES = new String[]{"FinalTaxCodeRule"};

    /**
     * "no code" and "blank" both map to key BR43.2 but with different numeric codes, 7545 and
     * 6010.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
        {"no code", "7545", "BR43.2"},
        {"bad W1M1Ind", "5012", "BR44.1"},
        {"bad tax regime", "6010", "BR46.1"},
        {"svr present", "6010", "BR46.1/BR46.2"},
        {"format", "5012", "BR43.1"},
        {"blank", "6010", "BR43.2"},
    };

    /**
     * Any sub-code not listed here makes getLocator return null.
     */
    private static final Map<String, String> LOCATORS = new HashMap<String, String>();
    static {
        LOCATORS.put("no code", "P14 Final tax code");
        LOCATORS.put("format", "P14 Final tax code");
        LOCATORS.put("blank", "P14 Final tax code");
        LOCATORS.put("bad W1M1Ind", "P14 Week 1 Month 1 Indicator");
        LOCATORS.put("bad tax regime", "P14 Tax Regime");
        LOCATORS.put("svr present", "SVR");
        LOCATORS.put("maxvalue", "SVR");
        LOCATORS.put("minvalue", "SVR");
    }

    @Override
    public String[] getRuleNames() {
        return RULE_NAMES;
    }

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return TaxYear.allActive();
    }

    @Override
    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    @Override
    protected String getLocator(String subCode) {
        // Lookup is exact and case-sensitive: "format" gives "P14 Final tax code", while "Format"
        // or null gives null.
        return LOCATORS.get(subCode);
    }
}
