/*
 * Supplies the error mapping for EmployeesOutOfUKRule: four sub-codes, one locator, and active
 * years taken once from TaxYear.allActive() when the class initialises. Only the paper channel
 * carries a tolerance, DNA for "is inc no p14".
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

public class EmployeesOutOfUKMapper extends AbstractPAYEErrorMapper {

    /**
     * Public and static, so every instance and any outside caller shares this one array.
     */
    public static final ActiveTaxYear[] ACTIVE_TAX_YEARS = TaxYear.allActive();

    private static Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

    static {
        PAPER_TOLERANCES.put("is inc no p14", Tolerance.DNA);
    }

    @Override
    protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
        if (channel == SubmissionChannel.Paper) return PAPER_TOLERANCES;

        // Other channels, including a null channel, get an immutable empty map.
        return Collections.emptyMap();
    }
    
    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return ACTIVE_TAX_YEARS;
    }

    @Override
    protected String[][] getErrorMapData() {
        // Three sub-codes share numeric code 7250 but carry different message keys, so the key is
        // what tells them apart.
        return new String[][] {
                {"has inc invalid answer", "5012", "BR105.1"},
                {"is inc no p14", "7250", "BR105.2"},
                {"blank inc answered yes", "7250", "BR104.2"},
                {"has inc answered no", "7250", "BR104.?"},
        };
    }

    @Override
    protected String getLocator(String subCode) {
        return "Q4 part 2 - Employees out of UK";
    }

    @Override
    public String[] getRuleNames() {
        return new String[]{"EmployeesOutOfUKRule"};
    }
}
