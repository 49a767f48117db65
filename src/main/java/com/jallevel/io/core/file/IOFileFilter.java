/*
 * Combines FileFilter and FilenameFilter so a single implementation can serve both kinds of File
 * listing.
 */
package com.jallevel.io.core.file;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

public interface IOFileFilter extends FileFilter, FilenameFilter {
    @Override
    public boolean accept(File pathname);

    @Override
    public boolean accept(File dir, String name);
}
