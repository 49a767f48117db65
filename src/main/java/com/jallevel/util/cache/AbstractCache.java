package com.jallevel.util.cache;

/**
 * Base class for caches to assist with tracking hit ratios.
 */
public abstract class AbstractCache implements Cache {

    private long hitCount = 0L;
    private long missCount = 0L;
    
    /**
     * Allows concrete subclasses to signal cache hit.
     */
    protected final void hit() {
        hitCount++;
    }
    
    /**
     * Allows concrete subclasses to signal cache miss.
     */
    protected final void miss() {
        missCount++;
    }

    public float efficiency() {
        float result = -1;
        // Stays -1 until the first miss, however many hits there are.
        if (missCount > 0) {
            // Hits per miss, not hits over lookups: 3 hits and 1 miss give 3.0.
            result = (float)hitCount / missCount;
        }
        return result;
    }
    
    public abstract void flush();
}
