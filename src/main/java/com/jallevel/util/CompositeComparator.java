package com.jallevel.util;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * A composite comparator, which will continue to compare with successive
 * comparators until the first non-zero result is found. If all the
 * comparators return zero, then so does the composite comparator.
 * </p>
 * @param <T> Type of object being compared.
 */
class CompositeComparator<T> implements Comparator<T> {

	/**
	 * Held by reference, not copied, so later changes to the list change this comparator's
	 * ordering.
	 */
	private final List<Comparator<T>> comparators;

	/**
	 * Construct this composite comparator from the provided source comparators.
	 * 
	 * @param comparators List of comparators to apply in turn until a non-zero
	 *        result is found.
	 */
	CompositeComparator(List<Comparator<T>> comparators) {
		this.comparators = comparators;
	}

	/**
	 * Implements the compare() method, applying the successively encapsulated
	 * comparison operations until a non-zero result is found. If all
	 * comparators return zero then the end result is zero.
	 * 
	 * @param o1 First object to compare
	 * @param o2 Second object to compare
	 */
	public int compare(T o1, T o2) {
		int compare = 0;
		Iterator<Comparator<T>> i = comparators.iterator();
		// Stops at the first non-zero result, so later comparators are not called; an empty list
		// yields 0.
		while (compare == 0 && i.hasNext()) {
			compare = i.next().compare(o1, o2);
		}
		return compare;
	};
}
