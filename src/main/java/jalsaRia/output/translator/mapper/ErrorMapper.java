/*
 * Describes a mapper that names the rules it handles, maps a rule name and sub code to an error
 * detail, and lists its declared sub codes.
 */
package jalsaRia.output.translator.mapper;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.translator.TranslationContext;

import java.util.Set;

import processingError.ErrorProcessor;

/**
 * Interface for Registry based mappers
 */
public interface ErrorMapper
        extends ErrorProcessor {
    public String[] getRuleNames();

    public ERErrorDetail mapError(TranslationContext context, String ruleName, String subCode);

    Set<String> getDeclaredSubcodes();
}
