/*
 * Maps each validation subcode raised by TotalSSPRule to an error number and message key under one
 * fixed locator, for every tax year TaxYear.allActive() returns. The base class calls these
 * overrides to build the mapping; this class holds no state of its own.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class TotalSSPMapper extends AbstractPAYEErrorMapper {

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
        // Unlike the SAP and SMP tables, minvalue here keeps error 5012 but takes the key BR28.2.2
        // instead of amount. Format and maxvalue still share amount, and bad total maps to 7210
        // with BR51.2.
        return new String[][] {
            { "format",      "5012", "amount"    },
            { "minvalue",    "5012", "BR28.2.2"  },
            { "maxvalue",    "5012", "amount"    },
            { "bad total",   "7210", "BR51.2"    }
        };
    }

    @Override
    protected String getLocator(String errorSubcode) {
        // One label for every subcode, null included.
        return "Total of SSP";
    }

    @Override
    public String[] getRuleNames() {
        return new String[] {"TotalSSPRule"};
    }
}
