package com.jallevel.util;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * A map for a comparator
 * 
 * @param <T> Type of element being compared 
 */
public class ComparatorMap<T>  {
	
	/**
	 * These must keep the same values as the ReversibleComparator constants, because callers pass
	 * them to comparators that test against those.
	 */
	public static final int FORWARD_COMPARISON = 0;
	public static final int REVERSE_COMPARISON = 1;
	
	private final Map<ComparatorIdAndDirection, Comparator<T>> map = 
		new HashMap<ComparatorIdAndDirection, Comparator<T>>();
	
    /**
     * Add a comparator to this map of a given direction.
     * 
     * @param id Id of the comparator to add.
     * @param direction Direction of the comparator we're looking for.
     * @param comparator Comparator to add to this map
     */
	public void add(int id, int direction, Comparator<T> comparator)
	{
		ComparatorIdAndDirection key = new ComparatorIdAndDirection(id, direction);
		// A second add for the same id and direction replaces the earlier comparator.
		map.put(key, comparator);
	}
	
	/**
	 * Return the comparator 
	 * 
	 * @param id Id of the comparator we're looking for.
	 * @param direction Direction of the comparator we're looking for.
	 */
	public Comparator<T> get(int id, int direction)
	{
		ComparatorIdAndDirection key = new ComparatorIdAndDirection(id, direction);
		// Returns null when nothing was added for this id and direction.
		return map.get(key);
	}
}
