package com.jallevel.io.core.file;

import java.io.File;
import java.util.Set;

/**
 * Callers must tell null apart from an empty Set: null means the directory is absent or is not a
 * directory.
 */
public interface FileSelector {

    /**
     * Selects files from the specified directory by some arbitrary criteria.
     * @param directory The directory in which to search for files.
     * @return A collection of the files in {@code directory} which meet
     * some criteria, or an empty Set if no matches were found or
     * {@code directory} represents an empty directory. {@code null}
     * implies {@code directory} does not exist, or is not a directory.
     */
    public Set<File> selectFiles(File directory);

}
