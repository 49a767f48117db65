/*
 * Shared base for the mappers of Net Statutory Payments Recovered. It fixes the rule names, namely
 * the rule itself and the element paths in both the P35 and P35Amended summaries, along with the
 * error table and the channel-based tolerances. It defines neither a locator nor active tax years;
 * NetStatutoryPaymentsRecoveredMapperB supplies both. The same static arrays are returned on every
 * call.
 */
package paye.eoy.output.mapper.p35;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

/**
 * Common ErrorMapper implementation for input groups that relate to Net
 * Statutory Payments Recovered.
 */
public abstract class AbstractNetStatutoryPaymentsRecoveredMapper extends
        AbstractPAYEErrorMapper {

    // ========================================================================
    // Constants.
    // ========================================================================

    private static final String[] RULE_NAMES = new String[] {
        "NetStatutoryPaymentsRecoveredRule",
        "/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/NetStatutoryPaymentsRecovered",
        "/IRenvelope/EndOfYearReturn/P35Amended/Summary/CombinedAmounts/NetStatutoryPaymentsRecovered"};

    /**
     * Rows are subcode, error number and message key. Besides the total and range checks,
     * mandatory maps to 6010 and blank to 5016, each with a generic key named after its number.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
        { "bad total",  "7435", "BR130.2"   },
        { "format",     "5012", "amount"    },
        { "minvalue",   "5012", "amount"    },
        { "maxvalue",   "5012", "amount"    },
        { "mandatory",  "6010", "generic.6010" },
        { "blank",      "5016", "generic.5016" }};

    /**
     * Stays empty, so submissions from any channel other than Paper get no tolerances.
     */
    private static final Map<String, Tolerance> TOLERANCES =
        new HashMap<String, Tolerance>();

    private static final Map<String, Tolerance> PAPER_TOLERANCES =
        new HashMap<String, Tolerance>();

    static {
        // Only on Paper does a bad total failure carry Tolerance.DNA.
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
    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    @Override
    protected Map<String, Tolerance> getTolerances(TaxYear taxYear,
            SubmissionChannel channel) {
        Map<String, Tolerance> tolerances;
        // The tax year is ignored. For example, channel Paper gives a map with one entry, while
        // any other channel, or null, gives the empty map.
        if (channel == SubmissionChannel.Paper) {
            tolerances = PAPER_TOLERANCES;
        } else {
            tolerances = TOLERANCES;
        }
        return tolerances;
    }
}
