/*
 * Maps the errors of NINORule to codes and message keys, with one locator for every sub-code and
 * every active tax year. length, format and suffix share BR14.format, while "paper format" and
 * "prefix" have keys of their own. No tolerances apply for any channel.
 */
package paye.eoy.output.mapper.p14;

import java.util.Collections;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

/**
 * Maps errors for the P14 NINO field.
 */
public class NinoErrorMapper extends AbstractPAYEErrorMapper {

    private static final String[] RULE_NAMES = new String[]{ "NINORule" };

    private static final String[][] ERROR_MAP_DATA = new String[][] {
            { "length", "5012", "BR14.format" },
            { "format", "5012", "BR14.format" },
            { "paper format", "5012", "BR14.paperformat" },
            { "blank", "5016", "generic.5016" },
            { "suffix", "5012", "BR14.format" },
            { "prefix", "7540", "BR14.prefix"}
    };

    private static final String LOCATOR = "P14 NINO";

    @Override
    public String[] getRuleNames() {
        return RULE_NAMES;
    }

    @Override
    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }
    
    @Override
    protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
        // Returns the same empty map for every year and channel, null included.
        return Collections.emptyMap();
    }

    @Override
    protected String getLocator(String subCode) {
        return LOCATOR;
    }

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return TaxYear.allActive();
    }
}
