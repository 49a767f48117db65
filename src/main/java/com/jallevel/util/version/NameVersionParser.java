package com.jallevel.util.version;

import java.io.InputStream;

/**
 * A VersionParser implementation that parses the version from a name similar to a filename. This currently isn't supported and
 * returns null as the version.
 *
 */
public class NameVersionParser implements VersionParser
{

    @Override
    public Version parse(InputStream inputStream, String name)
    {
        // Always null rather than a default version, so callers must accept null.
        return null;
    }

}
