/*
 * Maps each validation subcode raised by TotalSAPRule to an error number and message key under one
 * fixed locator, for every tax year TaxYear.allActive() returns. The base class calls these
 * overrides to build the mapping; this class holds no state of its own.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class TotalSAPMapper extends AbstractPAYEErrorMapper {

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
        // subcodes all share error 5012 with key amount, so they look the same downstream. Only a
        // failed total gets its own pair, 7310 and BR55.2.
        return new String[][] {
            { "format",      "5012", "amount" },
            { "minvalue",    "5012", "amount" },
            { "maxvalue",    "5012", "amount" },
            { "bad total",   "7310", "BR55.2" }
        };
    }

    @Override
    protected String getLocator(String errorSubcode) {
        // The subcode is ignored, so a null subcode gets this label as well.
        return "Total of SAP";
    }

    @Override
    public String[] getRuleNames() {
        return new String[] {"TotalSAPRule"};
    }
}
