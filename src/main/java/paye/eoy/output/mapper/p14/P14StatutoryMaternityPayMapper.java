/*
 * Maps the errors of SMPRule and chooses the locator by sub-code, so the gender-required error
 * points at the employee's gender field instead of SMP. Two tolerance maps are filled with the
 * same DNA entries for "must be zero" and "gender required", so paper and other channels get equal
 * tolerances. The error rows are fixed for every channel and year.
 */
package paye.eoy.output.mapper.p14;

import java.util.HashMap;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class P14StatutoryMaternityPayMapper extends AbstractPAYEErrorMapper {

    private static final Map<String, Tolerance> TOLERANCES = new HashMap<String, Tolerance>();
    private static final Map<String, Tolerance> PAPER_TOLERANCES = new HashMap<String, Tolerance>();

    private static final String[][] ERROR_MAP_DATA = new String[][] {
            {"must be zero", "7490", "BR32.3"},
            {"gender required", "7525", "BR16.3"},
            {"format", "5012", "nonneg.amount"},
            {"minvalue", "5012", "BR32.2"},
            {"maxvalue", "5012", "nonneg.amount"}
    };

    static {
        PAPER_TOLERANCES.put("must be zero", Tolerance.DNA);
        PAPER_TOLERANCES.put("gender required", Tolerance.DNA);

        TOLERANCES.put("must be zero", Tolerance.DNA);
        TOLERANCES.put("gender required", Tolerance.DNA);
    }

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return TaxYear.allActive();
    }

    @Override
    protected String[][] getErrorMapData(SubmissionChannel channel, TaxYear taxYear) {
        // Ignores both arguments and returns the shared constant table.
        return ERROR_MAP_DATA;
    }

    @Override
    protected String getLocator(String subCode) {
        // This is an exact, case-sensitive match: every other sub-code, such as "minvalue", gets
        // the SMP locator, and a null sub-code throws NullPointerException.
        if (subCode.equals("gender required")) {
            return "P14 Employee's gender";
        } else {
            return "P14 Statutory Maternity Pay (SMP)";
        }
    }

    @Override
    protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
        if (channel == SubmissionChannel.Paper) return PAPER_TOLERANCES;

        return TOLERANCES;
    }

    @Override
    public String[] getRuleNames() {
        return new String[]{ "SMPRule" };
    }
}
