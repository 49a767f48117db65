/*
 * Maps the errors raised for the combined TotalPaid amount on both the original and the amended
 * P35 summary, with the rule names given as element paths. The error rows and locator are fixed
 * for every year and channel. Tolerances switch on channel: paper relaxes only minvalue, to DNA.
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

public class NICandTaxPaidAlreadyMapper extends AbstractPAYEErrorMapper {

    /**
     * There is one entry per return variant, P35 and P35Amended, so both paths share the mappings
     * below.
     */
    private static final String[] RULE_NAMES = new String[]{
                "/IRenvelope/EndOfYearReturn/P35/Summary/CombinedAmounts/TotalPaid",
                "/IRenvelope/EndOfYearReturn/P35Amended/Summary/CombinedAmounts/TotalPaid"
    };
    /**
     * format and maxvalue share the nonneg.amount key; only minvalue has its own key.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
                {"format", "5012", "nonneg.amount"},
                {"maxvalue", "5012", "nonneg.amount"},
                {"minvalue", "5012", "BR136.2"},
                {"mandatory", "6010", "generic.6010"}
    };
    private static final String LOCATOR = "NIC/Tax paid already";

    private static Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();
    static {
        PAPER_TOLERANCES.put("minvalue", Tolerance.DNA);
    }

    @Override
    protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
        if (channel == SubmissionChannel.Paper) return PAPER_TOLERANCES;

        // Non-paper channels get an immutable empty map, so no sub-code is relaxed there.
        return Collections.emptyMap();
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
    protected String[][] getErrorMapData(SubmissionChannel channel, TaxYear taxYear) {
        return ERROR_MAP_DATA;
    }

    @Override
    protected String getLocator(String subCode) {
        return LOCATOR;
    }
}
