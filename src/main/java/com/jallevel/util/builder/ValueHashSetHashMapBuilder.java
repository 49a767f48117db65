package com.jallevel.util.builder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builds a hashmap with unique values of type T<sub>2</sub> for keys
 * of type T<sub>1</sub>, which are stored in a HashSet.
 * 
 */
public class ValueHashSetHashMapBuilder<T1, T2> implements MapBuilder<T1, T2> {

    private final Map<T1, Set<T2>> map = new HashMap<T1, Set<T2>>();
	
    /**
     * Add a value of type T<sub>2</sub> for a key of type T<sub>1</sub>.
     * A value already present for the same key is stored only once.
     * 
     * @param key Key to the map to access the value.
     * @param value Value to add for the given key.
     */
    public void add(T1 key, T2 value)
    {
        Set<T2> valuesForKey = map.get(key);
        // The set is created on the first add for a key, so every key present has a non-empty set.
        if (valuesForKey == null) {
            valuesForKey = new HashSet<T2>();
            map.put(key, valuesForKey);
        }
        // Duplicates are judged by the value's equals and hashCode.
        valuesForKey.add(value);
    }
    
    /**
     * Return the map.
     * 
     * @return Map.
     */
    public Map<T1, Set<T2>> getMap() 
    {
        // Returns the live map, not a copy, so later adds are visible through it.
        return map;
    }
}
