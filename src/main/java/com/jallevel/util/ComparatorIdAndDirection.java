package com.jallevel.util;

/**
 * Immutable key of a ComparatorMap: a comparator id and its direction.
 */
class ComparatorIdAndDirection extends Pair<Integer, Integer> {
	ComparatorIdAndDirection(int id, int direction) {
		super(Integer.valueOf(id), Integer.valueOf(direction));
	}
}
