package jalsaRia.output.translator.mapper;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.error.JalsaRiaErrors;
import jalsaRia.output.translator.EricErrorTranslator;
import jalsaRia.output.translator.TranslationContext;

import java.util.logging.Logger;

import processingError.ProcessingError;

/**
 * Shared logic of the translators that map errors through ErrorMappers.
 */
public abstract class AbstractMapperErrorTranslator implements EricErrorTranslator {
    private static final Logger logger = Logger.getLogger("paye.parser.setup");

    private final JalsaRiaErrorFactory ereFactory;

    protected AbstractMapperErrorTranslator(final JalsaRiaErrorFactory ereFactory) {
        this.ereFactory = ereFactory;
    }

    protected Logger getLogger() {
        return logger;
    }

    /**
     * Maps the error by its rule name and sub code. Null when the mapper has no mapping (or the
     * sub code is "suppress"), so the next translator is tried; DO_NOT_MAP when the mapping says
     * the error is not to be reported.
     */
    protected JalsaRiaError mapError(final ErrorMapper mapper, final ProcessingError pe, final TranslationContext ctx) {
        if ("suppress".equals(pe.getSubCode())) {
            return null;
        }
        ERErrorDetail detail = mapper.mapError(ctx, pe.getRuleName(), pe.getSubCode());
        if (detail == null) {
            return null;
        }
        if (detail == JalsaRiaErrors.DO_NOT_MAP_DETAIL) {
            return DO_NOT_MAP;
        }
        return ereFactory.createJalsaRiaError(detail, pe, ctx, mapper);
    }
}
