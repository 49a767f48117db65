/*
 * Adapts one ErrorMapper as a translator, calling it only when the error's rule name matches one
 * of the names the mapper reports.
 */
package jalsaRia.output.translator.mapper;

import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.TranslationContext;

import processingError.ProcessingError;

// ---------------------------------------------------------------------------------------------------------------------
/**
 * Wrapper around a single error mapper. Simply delegates to this instance, acts as a simple pass through.
 */
public class SingleMapperErrorTranslator
        extends AbstractMapperErrorTranslator {

    // Instance variables
    private final ErrorMapper mapper;

    public SingleMapperErrorTranslator(final ErrorMapper mapper, final JalsaRiaErrorFactory ereFactory) {
        super(ereFactory);
        this.mapper = mapper;
    }

    @Override
    public JalsaRiaError translateError(final ProcessingError pe, final TranslationContext context) {
        JalsaRiaError response = null;
        final String ruleName = pe.getRuleName();
        final String[] ruleNames = mapper.getRuleNames();
        for (String mapperRuleName : ruleNames) {
            // Example: with rule names R1 and R2 and an error for R2, the mapper runs once and the
            // loop stops; an error for R3 returns null.
            if (ruleName.equals(mapperRuleName)) {
                response = mapError(mapper, pe, context);
                break;
            }
        }
        // Null if no name matched, otherwise whatever mapError returned for the match.
        return response;
    }
}
