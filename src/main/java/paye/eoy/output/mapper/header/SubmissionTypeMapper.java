/*
 * Maps submission-type errors from three rules and the SubmissionType element path, in every
 * active tax year, to codes 7500 to 7502, 6010 or 5012 under one locator, and supplies no
 * tolerances for any year or channel.
 */
package paye.eoy.output.mapper.header;

import java.util.Collections;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class SubmissionTypeMapper extends AbstractPAYEErrorMapper {

    private static final String[] RULE_NAMES = new String[]{
        "SubmissionTypeRule",
        "CheckNoP14InP35PartSubmissionRule",
        "CheckNoP35InP14PartSubmissionRule",
        "/IRenvelope/EndOfYearReturn/SubmissionType"
    };

    /**
     * The P35-without-P14s case and "no p14" both resolve to 7500/BR2.2, and "value" and "format"
     * both resolve to 5012/BR2.1.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][]{
        {"P35, but no p14s and CIS deductions <= 0", "7500", "BR2.2"},
        {"no p14", "7500", "BR2.2"},
        {"no p35", "7500", "BR2.3"},
        {"has part totals", "6010", "BR2.4A"},
        {"value", "5012", "BR2.1"},
        {"format", "5012", "BR2.1"},
        {"hasP14inP35", "7501", "BR2.4"},
        {"hasP35inP14", "7502", "BR2.5"}
    };

    private static final String LOCATOR = "Submission Type";

    public String[] getRuleNames() {
        return RULE_NAMES;
    }

    /**
     * Returns the immutable empty map from Collections, whatever year and channel are passed.
     */
    @Override
    protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
        return Collections.emptyMap();
    }

    protected ActiveTaxYear[] getActiveTaxYears() {
        return TaxYear.allActive();
    }

    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    protected String getLocator(String subCode) {
        return LOCATOR;
    }
}
