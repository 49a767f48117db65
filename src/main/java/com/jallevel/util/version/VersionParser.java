package com.jallevel.util.version;

import java.io.InputStream;

/**
 * Represents something that knows how to parse an input stream of a class to extract its version.
 */
public interface VersionParser
{

    /**
     * Parse the class version.
     *
     * @param inputStream The input stream representing the raw bytes of the class to be parsed.
     * @param resourceName The name of the resource.
     * @return The version - if it has one; otherwise something like {@link Versioned#VERSION_IF_NONE_SPECIFIED}.
     */
    Version parse(InputStream inputStream, String resourceName);
}
