/*
 * Maps the value, format, mandatory and blank errors of P14DeclarationRule to codes and message
 * keys, all pointing at the "P14 Declaration" locator for every active tax year.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class P14DeclarationMapper extends AbstractPAYEErrorMapper {

    /**
     * Public, so other code can refer to the same locator text.
     */
    public static final String P14_DECLARATION_LOCATION = "P14 Declaration";

    private static final String[] RULE_NAMES = new String[]{ "P14DeclarationRule" };

    /**
     * "value" and "format" map to the same code and key, 5012 and BR110.1, so their rows differ
     * only in sub-code.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
            { "value", "5012", "BR110.1" },
            { "format", "5012", "BR110.1" },
            { "mandatory", "6010", "generic.6010" },
            { "blank", "5016", "generic.5016" }
    };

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
        return P14_DECLARATION_LOCATION;
    }
}
