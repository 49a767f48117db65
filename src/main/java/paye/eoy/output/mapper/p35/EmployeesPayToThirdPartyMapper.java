/*
 * Maps failures of EmployeesPayToThirdPartyRule to error numbers and message keys. The locator
 * distinguishes the first part of Q5 from its second part. Active years are fixed when the class
 * loads. On Paper, the is inc no p14 failure gets Tolerance.DNA; every other channel gets an
 * immutable empty map.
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

public class EmployeesPayToThirdPartyMapper extends AbstractPAYEErrorMapper {
    
    // ========================================================================
    // Constants.
    // ========================================================================

    public static final ActiveTaxYear[] ACTIVE_TAX_YEARS = TaxYear.allActive();

    /**
     * Filled once by the static block with a single entry. getTolerances returns it only for the
     * Paper channel.
     */
    private static Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

    static {
        PAPER_TOLERANCES.put("is inc no p14", Tolerance.DNA);
    }

    @Override
    protected Map<String, Tolerance> getTolerances(TaxYear taxYear, SubmissionChannel channel) {
        // Collections.emptyMap() is the default, so a null channel or any channel other than Paper
        // gets an immutable empty map.
        Map<String,Tolerance> returnVal = Collections.emptyMap();
        if (channel == SubmissionChannel.Paper) {
            returnVal = PAPER_TOLERANCES;
        }
        return returnVal;
    }

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return ACTIVE_TAX_YEARS;
    }

    @Override
    protected String[][] getErrorMapData() {
        // Rows are subcode, error number and message key. Value and the invalid-answer check share
        // 5012, and the three consistency checks share 7260. Only is inc no p14 has a Paper
        // tolerance.
        return new String[][] {
            { "value",               "5012", "BR106.1" },
            { "has inc invalid answer",  "5012", "BR107.1"},
            { "is inc no p14", "7260",  "BR107.2" },
            { "blank inc answered yes", "7260", "BR106.2"},
            { "has inc answered no", "7260", "BR107.?"}
        };
    }

    @Override
    protected String getLocator(String errorSubcode) {
        String locator;
        // equals is called on the argument, so the subcode must not be null. For example, "value"
        // gives the Q5 label, and every other subcode gives the part 2 label.
        if (errorSubcode.equals("value")) {
            locator = "Q5 - Employees pay to third party";
        } else {
            locator = "Q5 part 2 - Employees pay to third party";
        }
        return locator;
    }

    @Override
    public String[] getRuleNames() {
        return new String[] {"EmployeesPayToThirdPartyRule"};
    }
}
