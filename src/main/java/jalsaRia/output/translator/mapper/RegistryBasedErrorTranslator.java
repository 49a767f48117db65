/*
 * Indexes error mappers by rule name and translates a processing error by asking only the mappers
 * registered for its rule name. At construction it collects mapper class names from a base
 * package, instantiates each, and registers it under every rule name it reports; more mappers can
 * be added later through registerErrorMapper. Translation looks up the error's rule name in that
 * registry and returns the first non-null result from the inherited mapError.
 */
package jalsaRia.output.translator.mapper;

import com.jallevel.util.classlookup.CachingClassCollector;
import com.jallevel.util.classlookup.ClassNameCollector;
import com.jallevel.util.classlookup.CompositeInterfaceCollector;
import com.jallevel.util.classlookup.InterfaceInstanceCollector;

import jalsaRia.output.JalsaRiaParams;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.TranslationContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import processingError.ProcessingError;

// ---------------------------------------------------------------------------------------------------------------------
/**
 * Error translator based upon the error mapper delegates. This is where the mappers are registered and associated
 * to the rule names.
 */
public class RegistryBasedErrorTranslator
        extends AbstractMapperErrorTranslator {
    /**
     * Each rule name maps to a set, so one mapper registered twice for a rule is stored once,
     * while several mappers may share a rule.
     */
    private final Map<String, Set<ErrorMapper>> registry = new HashMap<String, Set<ErrorMapper>>();

    public RegistryBasedErrorTranslator(final JalsaRiaParams params, final String basePackageName, final JalsaRiaErrorFactory ereFactory) {
        super(ereFactory);
        final Class<ErrorMapper> interfaceToCollect = ErrorMapper.class;
        final ClassNameCollector baseCollector;
        if (params.getForceDynamicClassCollection()) {
            baseCollector = new InterfaceInstanceCollector(basePackageName, interfaceToCollect);
        } else {
            baseCollector = new CompositeInterfaceCollector(basePackageName, interfaceToCollect);
        }
        final ClassNameCollector collector = new CachingClassCollector(baseCollector);
        final Collection<String> classNames = collector.collectClassNames();

        // An empty package scan is logged as severe but not thrown; the translator then matches
        // nothing until mappers are registered.
        if (classNames.size() == 0) {
            // Log an error stating that the expected mappers are not on the class path
            getLogger().severe("No error mappers were loaded from " + basePackageName + ". This probably indicates a problem with the classpath.");
        }

        for (final String mapperName : classNames) {
            try {
                final Class<ErrorMapper> mapperClass = (Class<ErrorMapper>) Class.forName(mapperName);
                // Lookup and instantiation failures are logged per class and skipped, leaving the
                // other mappers registered.
                final ErrorMapper mapper = mapperClass.newInstance();
                registerErrorMapper(mapper);
            } catch (ClassNotFoundException e) {
                getLogger().warning("Could not find class " + mapperName);
            } catch (InstantiationException e) {
                getLogger().warning("Could not instantiate mapper " + mapperName);
            } catch (IllegalAccessException e) {
                getLogger().warning("Could not access mapper class " + mapperName);
            }
        }
    }

    public void registerErrorMapper(final ErrorMapper mapper) {
        final String[] ruleNames = mapper.getRuleNames();
        for (String ruleName : ruleNames) {
            registerErrorMapper(ruleName, mapper);
        }
    }

    private void registerErrorMapper(final String ruleName, final ErrorMapper mapper) {
        // Creates the set lazily the first time a rule name is seen.
        Set<ErrorMapper> mappers = getMappersForRuleName(ruleName);
        if (mappers == null) {
            mappers = new HashSet<ErrorMapper>();
            registry.put(ruleName, mappers);
        }
        mappers.add(mapper);
    }

    @Override
    public JalsaRiaError translateError(final ProcessingError pe, final TranslationContext context) {
        JalsaRiaError response = null;
        final Set<ErrorMapper> mappers = getMappersForRuleName(pe.getRuleName());
        if (mappers != null) {
            // The set is a HashSet, so when several mappers share a rule their order is not
            // defined; example: with mappers A and B under one rule, either may be asked first and
            // the first non-null answer is kept.
            for (final ErrorMapper mapper : mappers) {
                response = mapError(mapper, pe, context);
                if (response != null) {
                    break;
                }
            }
        }
        // Null when no mapper is registered for the rule name or none returned a result.
        return response;
    }

    public Set<ErrorMapper> getMappersForRuleName(final String ruleName) {
        return registry.get(ruleName);
    }
}
