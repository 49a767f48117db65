package com.jallevel.util;

import java.util.StringTokenizer;

/**
 * <p>
 * Utils for pulling apart the classpath string.
 * </p>
 */
public class ClasspathUtil {

    /**
     * @param classpath Classpath to be split up
     * @return Array of individual paths in the classpath.
     */
    public static String[] splitClasspath(String classpath)
    {
    	// Both ';' and ':' are accepted as separators, but for the colon of a drive letter that
    	// starts an entry, as in "C:\lib\a.jar", which is held back as '\0' while splitting.
    	StringTokenizer tokens = new StringTokenizer(classpath.replaceAll("(^|[;:])([A-Za-z]):(?=[\\\\/])", "$1$2\0"),";:");
    	// Consecutive separators collapse, so "a;;b" gives two entries and an empty string gives
    	// an empty array.
    	String[] components = new String[tokens.countTokens()];
    	int i = 0;
    	while (tokens.hasMoreTokens()) {
    		components[i++] = tokens.nextToken().replace('\0', ':');
    	}
    	
    	return components;
    }

    private ClasspathUtil()
    {
    }
}
