/*
 * Maps failures of OSPPRecoveredRule, and of the OSPP element in both the P35 and P35Amended
 * summaries, to error numbers and message keys under one locator. AbstractRecoveredMapper already
 * returns TaxYear.allActive(), and the override below repeats that.
 */
package paye.eoy.output.mapper.p35;

import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class OSPPRecoveredMapper extends AbstractRecoveredMapper {
  
    // ========================================================================
    // Constants.
    // ========================================================================

    private static final String[] RULE_NAMES = new String[] {
            "OSPPRecoveredRule",
            "/IRenvelope/EndOfYearReturn/P35/Summary/NIC/OSPP",
            "/IRenvelope/EndOfYearReturn/P35Amended/Summary/NIC/OSPP"};

    /**
     * Rows are subcode, error number and message key. The total check maps to 7575 with BR124.3,
     * format and maxvalue share nonneg.amount, and minvalue uses BR124.2.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
        { "bad total",              "7575", "BR124.3"   },
        { "format",                 "5012", "nonneg.amount"    },
        { "maxvalue",               "5012", "nonneg.amount"    },
        { "minvalue",               "5012", "BR124.2"   },
        { "mandatory",              "6010", "generic.6010" },
        { "blank",                  "5016", "generic.5016" }};

    private static final String LOCATOR = "OSPP recovered";

    // ========================================================================
    // Overridden methods.
    // ========================================================================

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        // Gives the same result as the inherited method.
        return TaxYear.allActive();
    }

    @Override
    public String[] getRuleNames() {
        return RULE_NAMES;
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
