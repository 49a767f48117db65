/*
 * Maps each validation subcode raised by TotalSMPRule to an error number and message key under one
 * fixed locator, for every tax year TaxYear.allActive() returns. The base class calls these
 * overrides to build the mapping; this class holds no state of its own.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class TotalSMPMapper extends AbstractPAYEErrorMapper {

    // ========================================================================
    // Constants.
    // ========================================================================

    public static final ActiveTaxYear[] ACTIVE_TAX_YEARS = TaxYear.allActive();

    // ========================================================================
    // Overridden methods.
    // ========================================================================

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return ACTIVE_TAX_YEARS;
    }

    @Override
    protected String[][] getErrorMapData() {
        // Rows are subcode, error number and message key. The format, minvalue and maxvalue
        // subcodes all report error 5012 with key amount. Only bad total is told apart, as 7230
        // with BR53.2.
        return new String[][] {
            { "format",      "5012", "amount" },
            { "minvalue",    "5012", "amount" },
            { "maxvalue",    "5012", "amount" },
            { "bad total",   "7230", "BR53.2" }
        };
    }

    @Override
    protected String getLocator(String errorSubcode) {
        // Ignores the subcode, so null yields this label too.
        return "Total of SMP";
    }

    @Override
    public String[] getRuleNames() {
        return new String[] {"TotalSMPRule"};
    }
}
