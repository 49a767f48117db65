package com.jallevel.io.core.file;

import java.io.File;

/**
 * Accepts the files whose names end with a suffix.
 */
public class SuffixFileFilter implements IOFileFilter {

	private final String suffix;

	public SuffixFileFilter(String suffix) {
		this.suffix = suffix;
	}

	@Override
	public boolean accept(File pathname) {
		return accept(pathname.getParentFile(), pathname.getName());
	}

	@Override
	public boolean accept(File dir, String name) {
		return name.endsWith(suffix);
	}
}
