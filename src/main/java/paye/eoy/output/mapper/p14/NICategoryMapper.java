/*
 * Maps the errors of NICategoryRule and picks one of two tables by submission channel. Paper
 * submissions get the single key BR25.1paper for every sub-code, while other channels get the
 * finer BR25.1 and BR25.2 keys. The no-argument getErrorMapData throws, so the mappings are
 * reachable only through the channel-aware overload. No tolerances apply for any year or channel.
 */
package paye.eoy.output.mapper.p14;

import java.util.Collections;
import java.util.Map;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import paye.tolerances.Tolerance;

public class NICategoryMapper extends AbstractPAYEErrorMapper {

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return TaxYear.allActive();
    }

    @Override
    protected String[][] getErrorMapData() {
        // This throws on every call, so a caller that reaches this form fails at once instead of
        // getting a table that ignores the channel.
        throw new UnsupportedOperationException("should be overriding getErrorMapData(SubmissionChannel) instead!");
    }

    protected String[][] getNonPaperErrorMapData() {
        return new String[][]{
                {"no nics", "6010", "BR25.1"},
                {"too many", "6010", "BR25.1"},
                {"badtablecode", "5012", "BR25.2"},
                {"tooshort", "5016", "BR25.2"},
                {"toolong", "5012", "BR25.2"}
        };
    }

    protected String[][] getPaperErrorMapData() {
        // The sub-codes and numeric codes are the same as in the non-paper table, so only the
        // message keys differ by channel.
        return new String[][]{
                {"no nics", "6010", "BR25.1paper"},
                {"too many", "6010", "BR25.1paper"},
                {"badtablecode", "5012", "BR25.1paper"},
                {"tooshort", "5016", "BR25.1paper"},
                {"toolong", "5012", "BR25.1paper"}
        };
    }

    @Override
    protected String[][] getErrorMapData(SubmissionChannel channel, TaxYear year) {
        // Switching on a null channel throws NullPointerException; any channel other than Paper
        // takes the default branch.
        switch (channel) {
            case Paper:
                return getPaperErrorMapData();
            default:
                return getNonPaperErrorMapData();
        }
    }

    @Override
    protected Map<String, Tolerance> getTolerances(TaxYear year, SubmissionChannel channel) {
        return Collections.emptyMap();
    }

    @Override
    protected String getLocator(String subCode) {
        return "P14 NI category";
    }

    @Override
    public String[] getRuleNames() {
        return new String[]{ "NICategoryRule" };
    }
}
