/*
 * Holds the tax year and submission channel for one translation and never changes them;
 * AbstractEOYErrorMapper casts its context to this class to read both values and key its sub-code
 * cache on them.
 */
package paye.eoy.output.mapper;

import jalsaRia.output.translator.TranslationContext;

import paye.channel.SubmissionChannel;
import paye.multiyear.TaxYear;

public class PAYETranslationContext implements TranslationContext {

    private final TaxYear year;
    private final SubmissionChannel channel;

    public PAYETranslationContext(final TaxYear year, final SubmissionChannel channel) {
        this.year = year;
        this.channel = channel;
    }

    public TaxYear getTaxYear() {
        return year;
    }

    public SubmissionChannel getChannel() {
        return channel;
    }
}
