/*
 * Maps the sub-codes raised by EmployeeSurnameRule to numeric codes, message keys and the single
 * "P14 Surname" locator for every active tax year. Paper submissions get DNA tolerances for the
 * firstchar and mandatory sub-codes. Other channels get TOLERANCES, which nothing fills, so it
 * stays empty.
 */
package paye.eoy.output.mapper.p14;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class EmployeeSurnameMapper extends AbstractPAYEErrorMapper {

    private static Map<String, Tolerance> TOLERANCES = new HashMap<String, Tolerance>();

    private static Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();
    static {
        PAPER_TOLERANCES.put("firstchar", Tolerance.DNA);
        PAPER_TOLERANCES.put("mandatory", Tolerance.DNA);
        
    }

    @Override
    protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
        // Channels are compared by identity, so a null channel falls through to the empty
        // TOLERANCES map.
        if (channel == SubmissionChannel.Paper) return PAPER_TOLERANCES;
        
        return TOLERANCES;
    }

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return TaxYear.allActive();
    }

    @Override
    protected String[][] getErrorMapData() {
        // Each row is sub-code, numeric code and message key, and a new array is built on every
        // call.
        return new String[][]{
                {"firstchar", "7590", "BR18.1"},
                {"mandatory", "6010", "generic.6010"},
                {"blank", "5016", "generic.5016"},
                {"format", "5012", "BR18.2"},
        };
    }

    @Override
    protected String getLocator(String subCode) {
        // The same locator is returned whatever the sub-code, null included.
        return "P14 Surname";
    }

    @Override
    public String[] getRuleNames() {
        return new String[]{ "EmployeeSurnameRule"};
    }
}
