package com.jallevel.util;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds a composite comparator.
 */
public class CompositeComparatorBuilder<T> {
	
	private final List<Comparator<T>> comparators = new LinkedList<Comparator<T>>();

	/**
     * Append a comparator to this <code>CompositeComparator</code>.
     * 
     * @param comparator Comparator to be added to the list of comparators
     */
	public void add(Comparator<T> comparator) {
		comparators.add(comparator);
	}
	
	/**
	 * The order of add calls sets priority. The result shares this builder's list, so later adds
	 * also affect it.
	 */
	public Comparator<T> makeCompositeComparator() {
		return new CompositeComparator<T>(this.comparators);
	}
}
