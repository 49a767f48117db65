/*
 * Maps failures of P38ADeclarationRule to error numbers and message keys under one locator, for
 * every tax year TaxYear.allActive() returns. Tolerances depend only on the submission channel:
 * Paper relaxes the are due check with Tolerance.DNA, and any other channel gets an immutable
 * empty map. Rule names, error table and locator are static constants returned unchanged on every
 * call.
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

public class P38ADeclarationMapper extends AbstractPAYEErrorMapper {
  
    // ========================================================================
    // Constants.
    // ========================================================================

    private static final String[] RULE_NAMES = new String[] {
        "P38ADeclarationRule"};

    /**
     * Rows are subcode, error number and message key. The two declaration checks use separate
     * errors, 7290 for are due and 7620 for are not due. Value, mandatory and blank follow the
     * usual 5012, 6010 and 5016.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
        { "are due",      "7290", "BR111.2"    },
        { "are not due",      "7620", "BR111.3"    },
        { "value",      "5012", "BR111.1"    },
        { "mandatory",  "6010", "generic.6010" },
        { "blank",      "5016", "generic.5016" }};

    private static final Map<String, Tolerance> PAPER_TOLERANCES =
        new HashMap<String, Tolerance>();
    static {
        // Only are due is relaxed. The are not due check has no tolerance on any channel.
        PAPER_TOLERANCES.put("are due", Tolerance.DNA);
    }

    private static final String LOCATOR = "P38A Declaration";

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
        SubmissionChannel channel)
    {
        // Collections.emptyMap() is returned unless the channel is Paper, so a null channel also
        // gets the empty map. The tax year is ignored.
        Map<String, Tolerance> returnVal = Collections.emptyMap();
        if (channel == SubmissionChannel.Paper) {
            returnVal = PAPER_TOLERANCES;
        }
        return returnVal;
    }

    @Override
    protected String getLocator(String errorSubcode) {
        return LOCATOR;
    }
}
