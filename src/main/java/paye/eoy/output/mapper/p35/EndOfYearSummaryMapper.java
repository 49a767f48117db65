/*
 * Maps failures on the CompletedEndOfYearSummary checklist element of the P35 and P35Amended
 * returns to error numbers and message keys. One locator is used, and active years come from
 * TaxYear.allActive() on each call. No tolerances are defined here.
 */
package paye.eoy.output.mapper.p35;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class EndOfYearSummaryMapper extends AbstractPAYEErrorMapper {

    // ========================================================================
    // Constants.
    // ========================================================================

    private static final String[] RULE_NAMES = new String[] {
        "/IRenvelope/EndOfYearReturn/P35/CheckList/CompletedEndOfYearSummary",
        "/IRenvelope/EndOfYearReturn/P35Amended/CheckList/CompletedEndOfYearSummary"};
    /**
     * Only two subcodes are mapped: value to 5012 with key BR101.1, and mandatory to 6010 with key
     * BR101.mandatory.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
        { "value",      "5012", "BR101.1"    },
        { "mandatory",  "6010", "BR101.mandatory"    }};

    /**
     * Returned for both subcodes, since getLocator ignores its argument.
     */
    private static final String LOCATOR = "Q1 - End of year summary";

    // ========================================================================
    // Overridden methods.
    // ========================================================================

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
    protected String getLocator(String errorSubcode) {
        return LOCATOR;
    }
}
