/*
 * Filename filter that accepts every name in every directory and rejects nothing.
 */
package com.jallevel.io.core.file;

import java.io.File;
import java.io.FilenameFilter;

public class AcceptAllFilenameFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
	return true;
    }

}
