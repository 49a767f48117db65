/*
 * Maps IR Office Number rule errors in every active tax year: format and value failures go to
 * 7595, and a missing value goes to 6010, all at one locator.
 */
package paye.eoy.output.mapper.header;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class IROfficeNumberMapper extends AbstractPAYEErrorMapper {

    private static final String[] RULE_NAMES = new String[]{"IROfficeNumberRule"};

    /**
     * Returned as is on each call, so every instance shares this one table; the format and value
     * rows resolve to the identical code pair.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][]{
        {"format", "7595", "BR5.1"},
        {"value", "7595", "BR5.1"},
        {"mandatory", "6010", "generic.6010"}
    };

    private static final String LOCATOR = "IR Office Number";

    public String[] getRuleNames() {
        return RULE_NAMES;
    }

    protected ActiveTaxYear[] getActiveTaxYears() {
        return TaxYear.allActive();
    }

    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    protected String getLocator(String subCode) {
        return LOCATOR;
    }
}
