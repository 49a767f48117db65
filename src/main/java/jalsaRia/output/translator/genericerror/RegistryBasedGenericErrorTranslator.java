/*
 * Loads every GenericErrorMapper class found under a base package once, at construction, then asks
 * each loaded mapper in turn to translate an error until one returns a result. Classes that cannot
 * be found, instantiated or accessed are logged as warnings and skipped, so the translator still
 * works with the mappers that did load.
 */
package jalsaRia.output.translator.genericerror;

import com.jallevel.util.classlookup.CachingClassCollector;
import com.jallevel.util.classlookup.ClassNameCollector;
import com.jallevel.util.classlookup.CompositeInterfaceCollector;
import com.jallevel.util.classlookup.InterfaceInstanceCollector;

import jalsaRia.output.JalsaRiaParams;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.translator.EricErrorTranslator;
import jalsaRia.output.translator.TranslationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import processingError.ProcessingError;

/**
 * Error translator that is backed by a number of registry based delegates
 */
public class RegistryBasedGenericErrorTranslator
        extends AbstractGenericErrorTranslator
        implements EricErrorTranslator {

    // Instance variables
    final List<GenericErrorMapper> genericMappers = new ArrayList<GenericErrorMapper>();

    public RegistryBasedGenericErrorTranslator(final JalsaRiaParams params, final String basePackageName) {
        final Class<GenericErrorMapper> interfaceToCollect = GenericErrorMapper.class;
        final ClassNameCollector baseCollector;
        // The params flag selects which collector looks up the class names; either one is wrapped
        // in a caching collector.
        if (params.getForceDynamicClassCollection()) {
            baseCollector = new InterfaceInstanceCollector(basePackageName, interfaceToCollect);
        } else {
            baseCollector = new CompositeInterfaceCollector(basePackageName, interfaceToCollect);
        }
        final ClassNameCollector collector = new CachingClassCollector(baseCollector);

        final Collection<String> genericMapperClassNames = collector.collectClassNames();
        for (final String className : genericMapperClassNames) {
            try {
                final Class<GenericErrorMapper> mapperClass = (Class<GenericErrorMapper>) Class.forName(className);
                // Each mapper class needs an accessible no-argument constructor for this call to
                // succeed.
                final GenericErrorMapper mapper = mapperClass.newInstance();
                genericMappers.add(mapper);
            } catch (InstantiationException e) {
                logger.warning("Could not instantiate rule class " + className);
            } catch (IllegalAccessException e) {
                logger.warning("Could not access rule class " + className);
            } catch (ClassNotFoundException e) {
                logger.warning("Could not find rule class " + className);
            }
        }
    }

    @Override
    public JalsaRiaError translateError(final ProcessingError pe, final TranslationContext context) {
        JalsaRiaError result = null;
        final Iterator<GenericErrorMapper> iter = genericMappers.iterator();
        // Mappers are tried in the order the collector returned their names; the first non-null
        // result ends the loop, and null is returned when none applies or none loaded.
        while (result == null && iter.hasNext()) {
            final GenericErrorMapper mapper = iter.next();
            result = translateError(pe, context, mapper);
        }
        return result;
    }
}
