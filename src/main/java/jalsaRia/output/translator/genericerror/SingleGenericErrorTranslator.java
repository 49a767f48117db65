package jalsaRia.output.translator.genericerror;

import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.translator.EricErrorTranslator;
import jalsaRia.output.translator.TranslationContext;

import processingError.ProcessingError;

// ---------------------------------------------------------------------------------------------------------------------
/**
 * Wrapper around a single generic error mapper. Simply delegates to this instance, acts as a simple pass through.
 */
public class SingleGenericErrorTranslator
        extends AbstractGenericErrorTranslator
        implements EricErrorTranslator {

    // Instance variables
    final GenericErrorMapper mapper;

    public SingleGenericErrorTranslator(final GenericErrorMapper mapper) {
        // The mapper is stored as given and used on every call.
        this.mapper = mapper;
    }

    @Override
    public JalsaRiaError translateError(final ProcessingError pe, final TranslationContext context) {
        // Returns null for suppressed or non-applicable errors, so CompositeErrorTranslator goes
        // on to the next generic translator.
        return translateError(pe, context, mapper);
    }
}
