package com.jallevel.util.version;

import java.io.InputStream;

/**
 * A default VersionParser implementation that always returns version 0 regardless of what is in the input stream or name of the
 * file holding it. See {@link VersionParser} for more details.
 *
 */
public class DefaultVersionParser implements VersionParser
{

    private static final Version DEFAULT_VERSION = new Version(new int[] { 0 });

    @Override
    public Version parse(InputStream inputStream, String name)
    {
        // Never reads the stream or the name; every caller gets the same shared version 0
        // instance.
        return DEFAULT_VERSION;
    }

}
