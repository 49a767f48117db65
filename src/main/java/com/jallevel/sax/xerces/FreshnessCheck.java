package com.jallevel.sax.xerces;

/**
 * Encapsulates push-down behavior for determining if the
 * encapsulated data is "fresh" and may still be used. It really
 * only has any meaning in context, as it should pass correctly
 * an argument that conforms to the freshness check's expectations,
 * as well as return a useful result.
 */
public interface FreshnessCheck
{
    /**
     * Tells whether the data may still be used. What arg must be depends on the implementation.
     */
    boolean isFresh(Object arg);
}
