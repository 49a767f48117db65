package com.jallevel.util.builder;

import java.util.Map;
import java.util.Set;

/**
 * Assisting interface for building a map, which may include one key to
 * multiple values.
 * 
 */
public interface MapBuilder<T1, T2> {
    void add(T1 key, T2 value);
    /**
     * Each key maps to the set of all values added for it.
     */
    Map<T1, Set<T2>> getMap();
}
