/*
 * Maps return-type errors in every active tax year under the locator "Return Type", for both a
 * cross-check rule and the ReturnType element path.
 */
package paye.eoy.output.mapper.header;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class ReturnTypeErrorMapper extends AbstractPAYEErrorMapper {

    private static final String[] RULE_NAMES = new String[]{
        "ReturnTypeCrossCheckRule",
        "/IRenvelope/EndOfYearReturn/ReturnType"
    };

    /**
     * Both mixed original and amended sub-codes map to 6010/BR1.0, and value and format both map
     * to 5012/BR1.1; every call and every instance share this static array.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][]{
        {"amended submission contains original part", "6010", "BR1.0"},
        {"original submission contains amended part", "6010", "BR1.0"},
        {"value", "5012", "BR1.1"},
        {"format", "5012", "BR1.1"}
    };

    private static final String LOCATOR = "Return Type";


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
