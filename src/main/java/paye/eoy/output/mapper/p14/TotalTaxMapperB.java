/*
 * Maps subcodes from TotalTaxRule and from the TotalTax element paths of both the P35 and
 * P35Amended returns to error numbers and message keys under a fixed locator. Tolerances depend
 * only on the submission channel: Paper submissions get the map in which bad total is given
 * Tolerance.DNA, and any other channel gets an empty map.
 */
package paye.eoy.output.mapper.p14;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class TotalTaxMapperB extends AbstractTotalTaxMapper {

    // ========================================================================
    // Constants.
    // ========================================================================

    protected static final Map<String, Tolerance> TOLERANCES =
        new HashMap<String, Tolerance>();

    /**
     * Filled once in the static block below with the single entry for bad total. TOLERANCES above
     * is never filled here, so every channel other than Paper sees no tolerances.
     */
    protected static final Map<String, Tolerance> PAPER_TOLERANCES =
        new HashMap<String, Tolerance>();

    static {
        PAPER_TOLERANCES.put("bad total", Tolerance.DNA);
    }

    // ========================================================================
    // Overridden methods.
    // ========================================================================

    @Override
    protected String[][] getErrorMapData() {
        return new String[][] {
            { "format",      "5012", "amount" },
            { "minvalue",    "5012", "amount" },
            { "maxvalue",    "5012", "amount" },
            { "bad total",   "7440", "BR117.2"}
        };
    }

    @Override
    protected String getLocator(String errorSubcode) {
        return "Total Tax";
    }

    @Override
    public String[] getRuleNames() {
        // Three keys are listed: a rule name followed by two element paths. The same table
        // therefore applies whether a failure is reported under the rule or under either return's
        // TotalTax element.
        return new String[] {"TotalTaxRule", "/IRenvelope/EndOfYearReturn/P35/Summary/PAYE/TotalTax",
                "/IRenvelope/EndOfYearReturn/P35Amended/Summary/PAYE/TotalTax"};
    }

    @Override
    protected Map<String, Tolerance> getTolerances(TaxYear taxYear,
            SubmissionChannel channel) {
        Map<String, Tolerance> tolerances;
        // The channel is compared by reference, which is valid for enum constants. A null channel
        // takes the else branch and gets the empty map. The tax year is not consulted.
        if (channel == SubmissionChannel.Paper) {
            tolerances = PAPER_TOLERANCES;
        } else {
            tolerances = TOLERANCES;
        }
        return tolerances;
    }
}
