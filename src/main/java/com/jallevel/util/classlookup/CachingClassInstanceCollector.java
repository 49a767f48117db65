/*
 * Turns a ClassNameCollector's names into loaded classes, once per toString() key. The loaded
 * list, minus any names that failed to load, is stored in a static map and returned read-only to
 * every later caller with that key.
 */
package com.jallevel.util.classlookup;

import com.jallevel.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Loads the classes a name collector finds, and caches them across instances, keyed by the
 * collector's toString(). Names that cannot be loaded are logged and skipped.
 */
public class CachingClassInstanceCollector implements ClassCollector {

    private static final Logger LOGGER = LoggerFactory.getLogger("class.collector");
    /**
     * Entries are only ever added here, so a key's classes, including any gaps left by failed
     * loads, stay for the life of this class.
     */
    private static final Map<String, Collection<Class<?>>> CACHE = new HashMap<String, Collection<Class<?>>>();

    private final ClassNameCollector base;

    public CachingClassInstanceCollector(ClassNameCollector base) {
        this.base = base;
    }

    @Override
    public Collection<Class<?>> collectClasses() {
        String key = base.toString();
        synchronized (CACHE) {
            Collection<Class<?>> classes = CACHE.get(key);
            if (classes == null) {
                List<Class<?>> loaded = new ArrayList<Class<?>>();
                for (String className : base.collectClassNames()) {
                    try {
                        // Class.forName with one argument also initialises the class, so its
                        // static initialisers run here while the cache lock is held.
                        loaded.add(Class.forName(className));
                    } catch (ClassNotFoundException e) {
                        LOGGER.info("class not found attempting to load: " + className);
                    } catch (LinkageError e) {
                        LOGGER.severe("failed to load class: " + className + ": " + e.getMessage());
                    }
                }
                classes = Collections.unmodifiableList(loaded);
                CACHE.put(key, classes);
            }
            return classes;
        }
    }
}
