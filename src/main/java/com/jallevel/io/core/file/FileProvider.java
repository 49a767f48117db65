package com.jallevel.io.core.file;

import java.io.File;

/**
 * Provides File instances. The instance may be backed by the file system, by
 * an in-memory cache, by a remote location, though must represent something
 * which already exists or from which a file can be created.
 * 
 */
public interface FileProvider {
    /**
     * Successful calls are what getProvidedCount reports.
     */
    public File getNextFile();
    public long getFileCount();
    /**
     * Returns the number of files provided so far, and is largely equivalent
     * to the number of successful calls to {@link #getNextFile()}.
     */
    public long getProvidedCount();
}
