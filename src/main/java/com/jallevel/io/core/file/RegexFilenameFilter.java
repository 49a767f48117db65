package com.jallevel.io.core.file;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Accepts the file names that match a regular expression in full.
 */
public class RegexFilenameFilter implements FilenameFilter {

	private final Pattern pattern;

	public RegexFilenameFilter(Pattern pattern) {
		this.pattern = pattern;
	}

	@Override
	public boolean accept(File dir, String name) {
		return pattern.matcher(name).matches();
	}
}
