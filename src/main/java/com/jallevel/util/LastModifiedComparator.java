/*
 * Orders FileDescriptors by last-modified date through ObjectUtil.nullSafeCompare, negated when
 * built with REVERSE_COMPARISON; any other direction value keeps forward order.
 */
package com.jallevel.util;

/**
 * Compares FileDescriptors on the basis of last-modified date.
 */
class LastModifiedComparator implements ReversibleComparator<FileDescriptor> {

	private final int multiplier;
	
	public LastModifiedComparator(int direction) {
		this.multiplier = direction == ReversibleComparator.REVERSE_COMPARISON
			? -1
			: 1;
	}

	public int compare(FileDescriptor fd1, FileDescriptor fd2) {
		return ObjectUtil.nullSafeCompare(fd1.getLastModifiedDate(), fd2.getLastModifiedDate()) * this.multiplier;
	}
}
