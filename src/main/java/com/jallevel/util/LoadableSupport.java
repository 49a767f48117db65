/*
 * Treats a "classpath:" URL as a resource of the runtime class, with the rest of the string
 * trimmed, and any other string as a file path. It passes the stream to the subclass's
 * load(InputStream) and closes it even when that call throws.
 */
package com.jallevel.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads from a string which represents a URL to either a classpath resource
 * or a file.
 *
 */
public abstract class LoadableSupport
{
	private static final String CLASSPATH_PREFIX = "classpath:";
	
	public void load(String url)
	throws IOException
	{
		InputStream is = null;
		if (url.startsWith(CLASSPATH_PREFIX))
		{
			url = url.substring(CLASSPATH_PREFIX.length()).trim();
			if (url.length() > 0) {
				is = getClass().getResourceAsStream(url);
			}
		}
		else
		{
			is = new FileInputStream(url);
		}
		if (is == null) {
			throw new IllegalArgumentException("Could not load validator factory parameters from url: '" + url + "'");
		}
		try {
			load(is);
		} finally {
			is.close();
		}
	}

	public abstract void load(InputStream is)
	throws IOException;
}
