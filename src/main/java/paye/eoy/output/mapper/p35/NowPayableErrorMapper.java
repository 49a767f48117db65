/*
 * Maps failures of NowPayableRule, and of the TotalRemainingToPay element in both the P35 and
 * P35Amended summaries, to error numbers and message keys under one locator. Active years come
 * from TaxYear.allActive() on each call. Tolerances depend only on the submission channel, and the
 * tax year argument is not used.
 */
package paye.eoy.output.mapper.p35;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class NowPayableErrorMapper
    extends AbstractPAYEErrorMapper {

    // ========================================================================
    // Constants.
    // ========================================================================

    /**
     * The rule names to which this mapper will be applied.
     */
    private static final String[] RULE_NAMES = new String[] {
        "NowPayableRule",
        "/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/TotalRemainingToPay",
        "/IRenvelope/EndOfYearReturn/P35Amended/Summary/CombinedAmounts/TotalRemainingToPay"
    };

    /**
     * The subcodes and their mapping to error numbers and messages.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
        { "bad total", "7480", "BR138.2" },
        { "format", "5012", "amount" },
        { "minvalue", "5012", "amount" },
        { "maxvalue", "5012", "amount" },
        { "mandatory", "6010", "generic.6010" },
        { "blank", "5016", "generic.5016" },
    };

    /**
     * Nothing is ever added, so channels other than Paper see no tolerances.
     */
    private static final Map<String, Tolerance> TOLERANCES =
        new HashMap<String, Tolerance>();

    /**
     * Holds one entry after class initialisation, which relaxes bad total on Paper.
     */
    private static final Map<String, Tolerance> PAPER_TOLERANCES =
        new HashMap<String, Tolerance>();

    /**
     * The locator for this group of rules.
     */
    private static final String LOCATOR = "Now payable";

    static {
        // The key must match the bad total subcode in ERROR_MAP_DATA exactly for the tolerance to
        // line up with that row.
        PAPER_TOLERANCES.put("bad total", Tolerance.DNA);
    }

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
    protected Map<String, Tolerance> getTolerances(TaxYear taxYear,
            SubmissionChannel channel) {
        Map<String, Tolerance> tolerances;
        // Enum constants are compared with ==. Paper gets the relaxed map, and everything else,
        // including null, gets the empty TOLERANCES map.
        if (channel == SubmissionChannel.Paper) {
            tolerances = PAPER_TOLERANCES;
        } else {
            tolerances = TOLERANCES;
        }
        return tolerances;
    }

    @Override
    protected String getLocator(String errorSubcode) {
        // The same locator is used for every subcode.
        return LOCATOR;
    }
}
