package com.jallevel.util.reflection;

import com.jallevel.util.cache.AbstractCache;
import com.jallevel.util.collections.NestedHashMapTwoKeyMap;
import com.jallevel.util.collections.TwoKeyMap;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is a implementation of {@link MethodLocator}. It is a decorating cache class which wraps a real MethodLocator
 * instance and caches the result according to a supplied key. Null results are cached as null placeholders.
 */
public class MethodLocatorCache extends AbstractCache
    implements MethodLocator
{
    private final MethodLocator chainedMethodLocator;
    /**
     * Two levels: class loader, then (class, name). Keeping loaders apart lets flush(ClassLoader)
     * drop one loader's entries. Bootstrap classes report a null loader and share the null-keyed
     * map, which HashMap permits.
     */
    private final Map<ClassLoader, TwoKeyMap<Class< ? >, String, MethodLocatorCacheEntry>> cache = new HashMap<ClassLoader, TwoKeyMap<Class< ? >, String, MethodLocatorCacheEntry>>();

    /**
     * Constructor.
     *
     * @param chainedMethodLocator The method locator which is wrapped.
     */
    public MethodLocatorCache(final MethodLocator chainedMethodLocator)
    {
        this.chainedMethodLocator = chainedMethodLocator;
    }

    @Override
    public Method locateMethod(Class< ? > clazz, String methodName)
    {
        Method method;
        // The lock is held across the chained lookup, so concurrent callers wait for each other
        // even when they ask about different classes.
        synchronized (cache)
        {
            ClassLoader classloader = clazz.getClassLoader();

            TwoKeyMap<Class< ? >, String, MethodLocatorCacheEntry> map = cache.get(classloader);
            if (map == null)
            {
                map = new NestedHashMapTwoKeyMap<Class< ? >, String, MethodLocatorCacheEntry>();
                cache.put(classloader, map);
            }

            MethodLocatorCacheEntry entry = map.get(clazz, methodName);
            if (entry == null)
            {
                miss();
                Method chainedMethod = chainedMethodLocator.locateMethod(clazz, methodName);
                if (chainedMethod != null)
                {
                    entry = new MethodLocatorCacheEntry(chainedMethod);
                    map.put(clazz, methodName, entry);
                }
                else
                {
                    // Misses are cached too, so a name with no method reaches the chained locator
                    // only once until the cache is flushed.
                    entry = MethodLocatorCacheEntry.NullPlaceholder;
                    map.put(clazz, methodName, entry);
                }
            }
            else
            {
                hit();
            }

            method = entry.getMethod();
        }
        return method;
    }

    /**
     * Completely flushes this cache.
     */
    @Override
    public void flush()
    {
        synchronized (cache)
        {
            cache.clear();
        }
    }

    /**
     * Flushes the data in the cache associated with a specific class loader.
     *
     * @param classLoader The class loader whose classes should be flushed from the cache.
     */
    public void flush(final ClassLoader classLoader)
    {
        synchronized (cache)
        {
            TwoKeyMap<Class< ? >, String, MethodLocatorCacheEntry> map = cache.get(classLoader);
            if (map != null)
            {
                // Clears that loader's map but leaves it registered; a loader with no entries is
                // ignored.
                map.clear();
            }
        }
    }
}
