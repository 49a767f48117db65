/*
 * Maps the errors of TotalContributionsPayableRule to codes and message keys under a single P14
 * locator for every active tax year. The three comparison sub-codes share numeric code 7170 with
 * distinct keys. On paper they are the ones given DNA tolerance, while format and maxvalue are
 * never relaxed, and non-paper channels get no tolerances.
 */
package paye.eoy.output.mapper.p14;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class TotalContributionsPayableMapper extends AbstractPAYEErrorMapper {

    private static final String[] RULE_NAMES = new String[]{ "TotalContributionsPayableRule" };
    /**
     * These sub-code strings must match the PAPER_TOLERANCES keys exactly for the DNA entries to
     * line up with their rows.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
        {"x both lt zero", "7170", "BR29.3"},
        {"both lt emp", "7170", "BR29.4"},
        {"both lt zero", "7170", "BR29.5"},
        {"format", "5012", "nonneg.amount.format"},
        {"maxvalue", "5012", "nonneg.amount.format"},
    };
    private static final String LOCATOR = "P14 Total of employee's and employer's contributions payable";
    private static final Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();
    
    static 
    {
        PAPER_TOLERANCES.put("x both lt zero", Tolerance.DNA);
        PAPER_TOLERANCES.put("both lt emp", Tolerance.DNA);
        PAPER_TOLERANCES.put("both lt zero", Tolerance.DNA);
    }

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
        return LOCATOR;
    }

    @Override
    protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
        if (channel == SubmissionChannel.Paper) return PAPER_TOLERANCES;

        // Any non-paper channel, or null, gets an immutable empty map.
        return Collections.emptyMap();
    }
}
