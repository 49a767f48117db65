/*
 * Maps failures of CombinedLessStatutoryPaymentsRule, and of the CombinedLessStatutoryRecovered
 * element in both the P35 and P35Amended summaries, to error numbers and message keys under one
 * locator. Active years come from TaxYear.allActive() on each call. Tolerances depend only on the
 * channel: Paper relaxes bad total with Tolerance.DNA, and other channels get the empty map. Rule
 * names, table and label are static constants shared by every instance.
 */
package paye.eoy.output.mapper.p35;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class CombinedLessStatutoryPaymentsMapper extends AbstractPAYEErrorMapper {

    // ========================================================================
    // Constants.
    // ========================================================================

    private static final String[] RULE_NAMES = new String[] {
        "CombinedLessStatutoryPaymentsRule",
        "/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/CombinedLessStatutoryRecovered",
        "/IRenvelope/EndOfYearReturn/P35Amended/Summary/CombinedAmounts/CombinedLessStatutoryRecovered"};

    /**
     * Rows are subcode, error number and message key. The total check maps to 7465 with BR134.2,
     * range and format failures share 5012 with key amount, and mandatory and blank use 6010 and
     * 5016.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
        { "bad total",  "7465", "BR134.2" },
        { "format",     "5012", "amount" },
        { "minvalue",   "5012", "amount" },
        { "maxvalue",   "5012", "amount" },
        { "mandatory",  "6010", "generic.6010" },
        { "blank",      "5016", "generic.5016" }};

    /**
     * Never filled here, so channels other than Paper get no tolerances.
     */
    private static final Map<String, Tolerance> TOLERANCES =
        new HashMap<String, Tolerance>();

    private static final Map<String, Tolerance> PAPER_TOLERANCES =
        new HashMap<String, Tolerance>();

    private static final String LOCATOR =
            "Combined Amounts LESS NET Statutory Payment Recovered";

    static {
        // Runs once at class load, before any getTolerances call can return this map.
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
        // Only Paper gets the filled map. A null channel, like any other value, falls to the empty
        // TOLERANCES.
        if (channel == SubmissionChannel.Paper) {
            tolerances = PAPER_TOLERANCES;
        } else {
            tolerances = TOLERANCES;
        }
        return tolerances;
    }

    @Override
    protected String getLocator(String errorSubcode) {
        // The same label is used whatever the subcode.
        return LOCATOR;
    }
}
