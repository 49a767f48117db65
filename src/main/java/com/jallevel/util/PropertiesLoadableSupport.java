/*
 * Parses the stream as java.util.Properties and hands the result to the subclass's
 * load(Properties).
 */
package com.jallevel.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads from an input stream in the format of a Properties object
 * 
 */
public abstract class PropertiesLoadableSupport extends LoadableSupport
{
	public void load(InputStream is)
	throws IOException
	{
		Properties p = new Properties();
		p.load(is);
		load(p);
	}
	
	public abstract void load(Properties properties);

	public static String getString(Properties p, String key) {
		return getString(p, key, null);
	}

	public static String getString(Properties p, String key, String def) {
		return p.getProperty(key, def);
	}

	public static long getInteger(Properties p, String key) {
		return getInteger(p, key, 0);
	}

	/**
	 * Returns def only when the key is absent. A present value must parse as a long, so "12" gives
	 * 12 and "1.5" makes Long.parseLong throw NumberFormatException.
	 */
	public static long getInteger(Properties p, String key, long def) {
		String val = p.getProperty(key);
		return val != null ? Long.parseLong(val) : def;
	}

	public static double getFloat(Properties p, String key) {
		return getFloat(p, key, 0);
	}

	/**
	 * Double.parseDouble likewise throws NumberFormatException on text that is not a number.
	 */
	public static double getFloat(Properties p, String key, double def) {
		String val = p.getProperty(key);
		return val != null ? Double.parseDouble(val) : def;
	}

	public static boolean getBoolean(Properties p, String key) {
		return getBoolean(p, key, false);
	}

	/**
	 * Boolean.valueOf gives true only for "true" in any letter case, so "yes" gives false rather
	 * than def.
	 */
	public static boolean getBoolean(Properties p, String key, boolean def) {
		String val = p.getProperty(key);
		return val != null ? Boolean.valueOf(val).booleanValue() : def;
	}
}
