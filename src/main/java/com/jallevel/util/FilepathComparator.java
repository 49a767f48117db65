/*
 * Orders FileDescriptors by String.compareTo of their filepaths, negated when built with
 * REVERSE_COMPARISON; any other direction value keeps forward order.
 */
package com.jallevel.util;

/**
 * Compares FileDescriptors on the basis of filepath.
 */
class FilepathComparator implements ReversibleComparator<FileDescriptor> {

	private final int multiplier;
	
	FilepathComparator(int direction) {
		this.multiplier = direction == ReversibleComparator.REVERSE_COMPARISON
			? -1
			: 1;
	}

	public int compare(FileDescriptor fd1, FileDescriptor fd2) {
		return fd1.getFilepath().compareTo(fd2.getFilepath()) * this.multiplier;
	}
}
