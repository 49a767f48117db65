/*
 * Maps failures of NICCompensationOnSAPRule, and of the SAPcompensation element in both the P35
 * and P35Amended summaries, to error numbers and message keys under one locator. It uses the form
 * of getErrorMapData that takes a channel and tax year but ignores both. Tolerances depend only on
 * the channel: Paper relaxes the comp gt sap check, and other channels get an immutable empty map.
 */
package paye.eoy.output.mapper.p35;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class NICCompensationOnSAPMapper extends AbstractPAYEErrorMapper {

    // ========================================================================
    // Constants.
    // ========================================================================

    private static final String[] RULE_NAMES = new String[] {
        "NICCompensationOnSAPRule",
            "/IRenvelope/EndOfYearReturn/P35/Summary/NIC/SAPcompensation",
            "/IRenvelope/EndOfYearReturn/P35Amended/Summary/NIC/SAPcompensation"};

    /**
     * Rows are subcode, error number and message key. The cross-check comp gt sap maps to 7580.
     * Format and maxvalue share 5012 with key nonneg.amount, while minvalue keeps 5012 but uses
     * BR127.2.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
        { "comp gt sap",            "7580", "BR127.3"   },
        { "format",                 "5012", "nonneg.amount"    },
        { "maxvalue",               "5012", "nonneg.amount"    },
        { "minvalue",               "5012", "BR127.2"   },
        { "mandatory",              "6010", "generic.6010" },
        { "blank",                  "5016", "generic.5016" }};

    private static final String LOCATOR = "NIC compensation on SAP";

    /**
     * Filled once in the static block below and handed out only for the Paper channel.
     */
    private static Map<String, Tolerance> PAPER_TOLERANCES =
        new HashMap<String, Tolerance>();
    static {
        // This subcode matches the first row of ERROR_MAP_DATA, which is the only relaxed check.
        PAPER_TOLERANCES.put("comp gt sap", Tolerance.DNA);
    }

    @Override
    protected Map<String, Tolerance> getTolerances(TaxYear taxYear,
            SubmissionChannel channel) {
        // The default is an immutable empty map. For example, channel Paper returns the one-entry
        // map, while any other channel, or null, returns the empty one. The tax year is not read.
        Map<String, Tolerance> returnVal = Collections.emptyMap();
        if (channel == SubmissionChannel.Paper) {
            returnVal = PAPER_TOLERANCES;
        }
        return returnVal;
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
    protected String[][] getErrorMapData(SubmissionChannel channel,
                                         TaxYear taxYear) {
        // Channel and tax year do not change the table.
        return ERROR_MAP_DATA;
    }

    @Override
    protected String getLocator(String errorSubcode) {
        return LOCATOR;
    }
}
