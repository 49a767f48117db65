package com.jallevel.util;

import java.util.Comparator;

/**
 * Extends java.util.Comparator interface to give objects the ability to be reversed.
 */
public interface ReversibleComparator<T> extends Comparator<T> {

	/**
	 * Same values as ComparatorMap's constants, which callers use interchangeably.
	 */
	public static final int FORWARD_COMPARISON = 0;
	public static final int REVERSE_COMPARISON = 1;
	
}
