/*
 * Builds a JalsaRiaError from a mapped error detail together with its source processing error,
 * context and mapper.
 */
package jalsaRia.output.error;

import jalsaRia.output.translator.TranslationContext;
import jalsaRia.output.translator.mapper.ErrorMapper;

import processingError.ProcessingError;

public interface JalsaRiaErrorFactory {
    JalsaRiaError createJalsaRiaError(ERErrorDetail ericError, ProcessingError pe, TranslationContext context, ErrorMapper mapper);
}
