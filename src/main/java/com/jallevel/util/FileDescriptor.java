/*
 * Describes a file by its path, filename, optional last-modified date and version, with the hash
 * code computed once at construction. Equality uses path, date and version, and the natural
 * ordering uses a composite comparator built once in the static block. getComparator makes
 * comparators on demand and keeps them in a shared map keyed by id and direction.
 */
package com.jallevel.util;

import com.jallevel.util.version.Version;
import com.jallevel.util.version.Versioned;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

/**
 * Describes a file.
 */
public class FileDescriptor implements Serializable, Versioned, Comparable<FileDescriptor> {
	
	public static final int FILEPATH_ID = 0;
	public static final int LAST_MODIFIED_ID = 1;
	
	/**
	 * This map must be declared above the static block, because static initialisers run in text
	 * order and the block's getComparator calls read it.
	 */
	private static ComparatorMap<FileDescriptor> COMPARATOR_MAP = new ComparatorMap<FileDescriptor>();
	private static Comparator<FileDescriptor> FILEPATH_LAST_MODIFIED_COMPARATOR;
	
	static {		
		CompositeComparatorBuilder<FileDescriptor> builder = new CompositeComparatorBuilder<FileDescriptor>();
		builder.add(getComparator(FileDescriptor.FILEPATH_ID, ComparatorMap.FORWARD_COMPARISON));
		builder.add(getComparator(FileDescriptor.LAST_MODIFIED_ID, ComparatorMap.FORWARD_COMPARISON));
		FILEPATH_LAST_MODIFIED_COMPARATOR = builder.makeCompositeComparator();
	}
		
	/**
	 * Returns the cached comparator for this id and direction, creating and storing it on the
	 * first request. Any id other than LAST_MODIFIED_ID gets a filepath comparator, so id 5 with
	 * direction 1 yields a reversed filepath comparator cached under (5, 1).
	 */
	public static Comparator<FileDescriptor> getComparator(int id, int direction) {
		Comparator<FileDescriptor> comparator = COMPARATOR_MAP.get(id, direction);
		if (comparator == null) {
			switch (id) {
			case FileDescriptor.LAST_MODIFIED_ID : 
				comparator = new LastModifiedComparator(direction);
				break;
			case FileDescriptor.FILEPATH_ID : 
			default : 
				comparator = new FilepathComparator(direction);
				break;
			}
			COMPARATOR_MAP.add(id, direction, comparator);
		}
		return comparator;
	}
	
	private final String filepath;
	private final String filename;
	private final Date lastModified;
	private final Version version;
	private final int hashCode;

	public FileDescriptor(String filepath, Date lastModified, Version version) {
		this.filepath = filepath;
		
		// This assumes the filepath ends with a filename.
		int filepathSeparatorPos = filepath.lastIndexOf(System.getProperty("file.separator"));
		// Filename is the text after the last file separator, e.g. "dir/a.txt" with "/" gives
		// "a.txt"; with no separator it is the whole filepath.
		this.filename = (filepathSeparatorPos != -1)
			? filepath.substring(filepathSeparatorPos + 1)
			: filepath;
		
		this.lastModified = lastModified;
		
		this.version = version;
		
		this.hashCode = this.calculateHashCode();
	}

	/**
	 * Takes the filename as given instead of deriving it from filepath, and leaves the date null.
	 */
	public FileDescriptor(String filepath, String filename) {
		this.filepath = filepath;
		this.filename = filename;
		this.lastModified = null;		
		this.version = Versioned.VERSION_IF_NONE_SPECIFIED;
		this.hashCode = this.calculateHashCode();
	}
	
	public FileDescriptor(String filepath, Date lastModified) {
		this(filepath, lastModified, Versioned.VERSION_IF_NONE_SPECIFIED);
	}

	public FileDescriptor(String filepath) {
		// The cast selects the (String, Date) constructor, since a bare null would also match
		// (String, String).
		this(filepath, (Date) null);
	}

	/**
	 * Reads filepath, lastModified and version, so each constructor calls it last.
	 */
	private int calculateHashCode() {
		int result = 23;
		result = HashCode.hash(result, this.filepath);
		result = HashCode.hash(result, this.lastModified);
		result = HashCode.hash(result, this.version);
		return result;
	}
	
	public String getFilepath() {
		return this.filepath;
	}

	public String getFilename() {
		return this.filename;
	}

	/**
	 * Returns the text after the filename's last period: "a.tar.gz" gives "gz", while "README" and
	 * "a." give "".
	 */
	public String getFilenameExtension() {
		int periodPos = this.filename.lastIndexOf('.');
		return (periodPos != -1)
		? this.filename.substring(periodPos + 1)
		: "";
	}

	public Date getLastModifiedDate() {
		return this.lastModified;
	}
	
	public Version getVersion() {
		return this.version;
	}

	public String toString() {
		return this.filepath + " (" + this.lastModified + ", " + this.version.toString() + ")" ;
	}

	public int hashCode() {
		return this.hashCode;
	}
	
	public boolean equals(Object rhs) {
		boolean equals = false;
		if (rhs == this) {
			equals = true;
		}
		else if (rhs != null && rhs.getClass() == FileDescriptor.class) {
			FileDescriptor fd = (FileDescriptor) rhs;
			equals = 
				this.filepath.equals(fd.filepath)
				&& ObjectUtil.nullSafeEquals(this.lastModified, fd.lastModified)
				&& this.version.equals(fd.version);
		}
		return equals;
	}
	
	/**
	 * Orders by filepath, then by last-modified date. Version plays no part, so descriptors
	 * differing only in version compare as 0.
	 */
	public int compareTo(FileDescriptor o) {
		return FILEPATH_LAST_MODIFIED_COMPARATOR.compare(this, o);
	}
}
