/*
 * Static equality and ordering helpers that accept nulls: two nulls are equal, and compareTo runs
 * only when both values are non-null.
 */
package com.jallevel.util;

/**
 * Null-safe comparisons.
 */
public final class ObjectUtil {
	private ObjectUtil() {
	}

	public static boolean nullSafeEquals(Object o1, Object o2) {
		return o1 == null ? o2 == null : o1.equals(o2);
	}

	/**
	 * Nulls sort first.
	 */
	public static <T extends Comparable<? super T>> int nullSafeCompare(T o1, T o2) {
		if (o1 == null) {
			return o2 == null ? 0 : -1;
		}
		return o2 == null ? 1 : o1.compareTo(o2);
	}
}
