/*
 * Wraps a ClassNameCollector so its names are collected once per toString() key and then shared,
 * read-only, by every later wrapper with the same key.
 */
package com.jallevel.util.classlookup;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Caches the names a collector finds, across instances, keyed by the collector's toString().
 */
public class CachingClassCollector implements ClassNameCollector {

    private static final Map<String, Collection<String>> CACHE = new HashMap<String, Collection<String>>();

    private final ClassNameCollector base;

    public CachingClassCollector(ClassNameCollector base) {
        this.base = base;
    }

    @Override
    public Collection<String> collectClassNames() {
        String key = base.toString();
        // The base collector runs inside the lock, so concurrent callers with one key wait for a
        // single collection rather than each running their own.
        synchronized (CACHE) {
            Collection<String> names = CACHE.get(key);
            if (names == null) {
                names = Collections.unmodifiableCollection(base.collectClassNames());
                CACHE.put(key, names);
            }
            return names;
        }
    }
}
