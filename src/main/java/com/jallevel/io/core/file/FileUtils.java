package com.jallevel.io.core.file;

import com.jallevel.io.core.stream.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public class FileUtils {

    /**
     * Matches any name of one or more chars, so the delete-all variants select every file.
     */
    private static final Pattern nonZeroLengthStringPattern
	= Pattern.compile(".+");

    /**
     * Creates any missing parent directories, but not the file itself.
     */
    public static File createFileInstance(String filename) {
	File ret = new File(filename);
	if (!ret.exists()) {
	    createParentDirectory(filename);
	    ret = new File(filename);
	}
	return ret;
    }

    public static void createParentDirectory(String filename) {
	// A backslash separator must be escaped for the regex split. The last piece is the file name
	// and is skipped. Example: "a/b/c.txt" creates "a/" and then "a/b/". A leading separator
	// yields "" first, so the first directory made is the root.
	String[] dirs = filename
	    .split(File.separator.equals("\\") ? "\\\\" : File.separator);
	String dirName = "";
	for (int i = 0; i < dirs.length - 1; i++) {
	    dirName += dirs[i] + File.separator;
	    if (!new File(dirName).exists()) {
		// mkdir creates one level at a time, which works because the parents are made first.
		new File(dirName).mkdir();
	    }
	}
    }

    /**
     * Concatenates the files in array order into finalName, overwriting it, using the platform
     * default charset.
     */
    public static void stitch(String[] filesToStitch, String finalName)
	throws IOException {
	try (FileWriter w = new FileWriter(finalName)) {
	    for (String fileName : filesToStitch) {
		try (FileReader reader = new FileReader(fileName)) {
		    char[] buffer = new char[1024];
		    int charsRead = 0;
		    while ((charsRead = reader.read(buffer)) > 0) {
			w.write(buffer, 0, charsRead);

		    }
		}

	    }
	}
    }

    /**
     * Delete results are ignored, so missing files are silently skipped.
     */
    public static void zap(String[] filesToZap) {
	for (String fileName : filesToZap) {
	    File f = new File(fileName);
	    f.delete();
	}
    }

    public static boolean exists(String fileName) {
	File file = new File(fileName);
	return file.exists();
    }

    public static void copy(File from, File to) throws IOException {
	// If the target is a directory, the copy goes inside it under the source's name.
	if (to.isDirectory()) {
	    to = new File(to, from.getName());
	}
	FileInputStream fis = new FileInputStream(from);
	try {
	    FileOutputStream fos = new FileOutputStream(to);
	    try {
		// The whole file is held in memory. The nested try blocks close both streams on every
		// path.
		byte[] bytes = StreamUtils.readAllBytesFromStream(fis);
		fos.write(bytes);
	    } finally {
		fos.close();
	    }
	} finally {
	    fis.close();
	}

    }

    public static void deleteAllFilesInDir(final File dir) {
	deleteFilesInDir(dir, nonZeroLengthStringPattern);
    }

    /**
     * Delete the files in the directory <code>dir</code> which match the
     * specified regular expression. If <code>dir</code> does not exist, or is
     * not a directory, then this method does nothing.
     *
     * @param dir
     *            The directory in which to delete matching files.
     * @param fileNamePattern
     *            The pattern which file-names must match to be deleted.
     */
    public static void deleteFilesInDir(final File dir,
	    final String fileNamePattern) {
	deleteFilesInDir(dir, Pattern.compile(fileNamePattern));
    }

    /**
     * Delete the files in the directory <code>dir</code> which match the
     * specified regular expression. If <code>dir</code> does not exist, or is
     * not a directory, then this method does nothing.
     *
     * @param dir
     *            The directory in which to delete matching files.
     * @param fileNamePattern
     *            The pattern which file-names must match to be deleted.
     */
    public static void deleteFilesInDir(final File dir,
	    final Pattern fileNamePattern) {
	if (!dir.exists() || !dir.isDirectory()) {
	    return;
	}
	final File[] matchingFiles = dir
	    .listFiles(new RegexFilenameFilter(fileNamePattern));
	for (final File matchingFile : matchingFiles) {
	    // File.delete removes a matching subdirectory only if it is empty.
	    matchingFile.delete();
	}
    }

    public static void deleteRecursivelyAllFilesInDir(final File dir) {
	deleteRecursivelyFilesInDir(dir, nonZeroLengthStringPattern);
    }

    public static void deleteRecursivelyFilesInDir(final File dir,
	    final String fileNamePattern) {
	deleteRecursivelyFilesInDir(dir, Pattern.compile(fileNamePattern));
    }

    /**
     * Recursively deletes the files matching the pattern in <code>dir</code>
     * and in all of its subdirectories.
     *
     * @param dir
     * @param fileNamePattern
     */
    public static void deleteRecursivelyFilesInDir(final File dir,
	    final Pattern fileNamePattern) {
	// Matches in dir are deleted first, then each remaining child is recursed into. A file child
	// returns at once through the isDirectory check.
	deleteFilesInDir(dir, fileNamePattern);
	if (dir.exists() && dir.isDirectory()) {
	    final File[] children = dir.listFiles();
	    for (final File child : children) {
		deleteRecursivelyFilesInDir(child, fileNamePattern);
	    }
	}
    }

    /**
     * If directory doesn't exist yet, then it creates one. If directory exists,
     * then it clears out its contents.
     *
     * @param directoryName
     *            Path to a directory.
     */
    public static void clearDirectory(final String directoryName) {
	final File directory = new File(directoryName);
	clearDirectory(directory);
    }

    /**
     * An absent directory is created with its parents. A path that is an ordinary file terminates
     * the JVM with status 1. Subdirectories are emptied before being deleted, so only the top
     * directory survives, empty.
     */
    public static void clearDirectory(final File file) {
	if (!file.exists()) {
	    file.mkdirs();
	} else {
	    if (!file.isDirectory()) {
		System.out.println("Cannot clear directory " + file);
		System.exit(1);
	    } else {
		final File[] files = file.listFiles();
		for (final File f : files) {
		    if (f.isDirectory()) {
			clearDirectory(f);
		    }
		    f.delete();
		}
	    }
	}
    }

    public static byte[] readFileToBytes(File inputFile)
	throws FileNotFoundException, IOException {
	// The file's bytes as they are; the stream is closed after reading.
	return StreamUtils.readAllBytesFromStream(new FileInputStream(inputFile));
    }

    /**
     * Reads to end of stream but does not close it; the caller owns the stream.
     */
    public static byte[] readSteamToBytes(InputStream is)
	throws IOException {
	byte[] b = new byte[1024];
	int count = -1;
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	while ((count = is.read(b)) >= 0) {
	    output.write(b, 0, count);
	}
	return output.toByteArray();
    }

    public static String readFileToString(File inputFile)
	throws FileNotFoundException, IOException {
	FileInputStream fis = new FileInputStream(inputFile);
	try {
	    return readStreamToString(fis);
	} finally {
	    fis.close();
	}
    }

    /**
     * Reads to end of stream but does not close it; the caller owns the stream. The bytes are
     * decoded once, at the end, with the platform default charset.
     */
    public static String readStreamToString(InputStream is)
	throws IOException {
	return new String(readSteamToBytes(is));
    }
}
