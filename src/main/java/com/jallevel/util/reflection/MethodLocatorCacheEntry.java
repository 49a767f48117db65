package com.jallevel.util.reflection;

import java.lang.reflect.Method;

/**
 * A place-holder object for the results of a locateMethod call on a compound key; i.e. (Class, String). This is required as
 * locateMethod may not actually find a matching Method, but we'd still like the results cached thereby avoiding the same miss
 * expense again and again.
 */
public class MethodLocatorCacheEntry
{
    /**
     * The place holder object to represent previous calls that have resulted in a "null" result. You can't not a "null" in a
     * cache and hence it is better to have an object that indicates the cached value is null.
     */
    public static final MethodLocatorCacheEntry NullPlaceholder = new MethodLocatorCacheEntry(null);

    /**
     * Null in NullPlaceholder. An entry whose method is null means "looked up, nothing found",
     * while no entry at all means "not looked up yet".
     */
    private final Method method;

    /**
     * Constructor.
     *
     * @param method The method associated with an entry in a cache.
     */
    public MethodLocatorCacheEntry(final Method method)
    {
        this.method = method;
    }

    /**
     * Returns the method at this entry in the cache.
     *
     * @return The method at this point in the cache.
     */
    public Method getMethod()
    {
        return method;
    }
}
