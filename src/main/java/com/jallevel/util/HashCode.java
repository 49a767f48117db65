package com.jallevel.util;

/**
 * Null-safe step for building hash codes field by field.
 */
public final class HashCode {
	private HashCode() {
	}

	/**
	 * Folds the object's hash into the seed; a null object counts as 0.
	 */
	public static int hash(int seed, Object o) {
		return 37 * seed + (o == null ? 0 : o.hashCode());
	}
}
