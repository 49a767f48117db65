package com.jallevel.util.cache;

/**
 * <p>
 * Defines what a "cache" is.
 * </p>
 */
public interface Cache {

    /**
     * Returns the efficiency of this cache.
     * 
     * @return Efficiency of this cache in terms hit ratio, or -1 if 
     * no miss has yet been signalled. If miss has been signalled, 
     * returned value will be a non-negative float.
     */
    float efficiency();
    
    /**
     * Flush this cache.
     */
    void flush();
}
