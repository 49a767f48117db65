/*
 * Maps the missing-envelope error, which belongs to no tax year or channel: the mapper reports
 * itself active for any context and substitutes fixed unknown year and channel values.
 */
package paye.eoy.output.mapper.header;

import jalsaRia.output.translator.TranslationContext;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class IREnvelopeMapper extends AbstractPAYEErrorMapper {


    /**
     * Returns null; the isActive override below answers true without reading this list.
     */
    protected ActiveTaxYear[] getActiveTaxYears() {
        return null;
    }

    /**
     * Ignores the context, so every lookup resolves to the same year, whatever the context holds.
     */
    protected TaxYear getTaxYearFromTranslationContext(TranslationContext translationContext) {
        // This is a special case - it is always active - it doesn't have a tax year.
        return TaxYear.UNKNOWN;
    }

    /**
     * Fixed in the same way as the year, so each context gives one identical year and channel
     * pair.
     */
    protected SubmissionChannel getSubmissionChannelFromTranslationContext(TranslationContext context) {
        return SubmissionChannel.UNKNOWN;
    }

    /**
     * Skips any year-based check, so the mapper is active for every translation context.
     */
    public boolean isActive(final TranslationContext tc) {
        return true;
    }

    protected String[][] getErrorMapData() {
        return new String[][] {
                {"No IR Envelope", "6010", "IREnvelope"},
        };
    }

    protected String getLocator(String subCode) {
        return "IRenvelope";
    }

    public String[] getRuleNames() {
        return new String[] {"IREnvelopeRule"};
    }
}
