/*
 * Accepts a path only when File.isDirectory reports it as a directory.
 */
package com.jallevel.io.core.file;

import java.io.File;
import java.io.FileFilter;

public class DirectoryFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory();
    }

}
