/*
 * Tries translators in a fixed order of tiers to turn a ProcessingError into a JalsaRiaError:
 * first the mapper translators, then the generic translators, then an optional catch-all. Each add
 * method appends a delegate to one tier, either wrapping a single mapper or a registry built from
 * a base package, so within a tier delegates are tried in the order they were added. The first
 * non-null result wins and later delegates are not called.
 */
package jalsaRia.output.translator;

import jalsaRia.output.JalsaRiaParams;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.genericerror.GenericErrorMapper;
import jalsaRia.output.translator.genericerror.RegistryBasedGenericErrorTranslator;
import jalsaRia.output.translator.genericerror.SingleGenericErrorTranslator;
import jalsaRia.output.translator.mapper.ErrorMapper;
import jalsaRia.output.translator.mapper.RegistryBasedErrorTranslator;
import jalsaRia.output.translator.mapper.SingleMapperErrorTranslator;

import java.util.ArrayList;
import java.util.List;

import processingError.ProcessingError;

// ---------------------------------------------------------------------------------------------------------------------
/**
 * Composite translator which will delegate to each of the translators in the mapperList and genericList. Hence
 * built up a number of translation delegates as required.
 */
public class CompositeErrorTranslator
        implements EricErrorTranslator {
    private final List<EricErrorTranslator> mapperTranslatorList = new ArrayList<EricErrorTranslator>();
    private final List<EricErrorTranslator> genericTranslatorList = new ArrayList<EricErrorTranslator>();
    /**
     * Null when the catch-all is disabled; translateError can then return null.
     */
    private CatchAllTranslator catchAllTranslator = null;
    private final JalsaRiaParams params;

    /**
     * Defaults to enabling the catch-all tier.
     */
    public CompositeErrorTranslator(final JalsaRiaParams params) {
        this(params, true);
    }

    public CompositeErrorTranslator(final JalsaRiaParams params, boolean enableCatchAll) {
        this.params = params;
        if (enableCatchAll) {
            // The catch all translator is only tried after all other translators
            catchAllTranslator = new CatchAllTranslator();
        }
    }

    public void addErrorMapper(final ErrorMapper mapper, final JalsaRiaErrorFactory ereFactory) {
        mapperTranslatorList.add(
                new SingleMapperErrorTranslator(mapper, ereFactory));
    }

    /**
     * The registry delegate scans the package when it is built, using params to choose how class
     * names are collected.
     */
    public void addErrorMappers(final String basePackageName, final JalsaRiaErrorFactory ereFactory) {
        mapperTranslatorList.add(
                new RegistryBasedErrorTranslator(params, basePackageName, ereFactory));
    }

    public void addGenericMapper(final GenericErrorMapper mapper) {
        genericTranslatorList.add(
                new SingleGenericErrorTranslator(mapper));
    }

    public void addGenericMappers(final String basePackageName) {
        genericTranslatorList.add(
                new RegistryBasedGenericErrorTranslator(params, basePackageName));
    }

    @Override
    public JalsaRiaError translateError(final ProcessingError pe, final TranslationContext context) {
        // Example: if a mapper translator and a generic mapper both match, the mapper result is
        // returned and the generic tier is never tried.
        JalsaRiaError result = translateError(mapperTranslatorList, pe, context);
        if (result != null) {
            return result;
        }
        result = translateError(genericTranslatorList, pe, context);
        if (result != null) {
            return result;
        }
        if (catchAllTranslator != null) {
            result = catchAllTranslator.translateError(pe, context);
        }
        // Null only when no tier matched and the catch-all is disabled or itself gave null.
        return result;
    }

    // Private methods
    private JalsaRiaError translateError(final List<EricErrorTranslator> translatorList, final ProcessingError pe, final TranslationContext context) {
        // Stops at the first delegate giving a non-null result; an empty list yields null.
        for (int i = 0; i < translatorList.size(); i++) {
            EricErrorTranslator translator = translatorList.get(i);
            JalsaRiaError result = translator.translateError(pe, context);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
