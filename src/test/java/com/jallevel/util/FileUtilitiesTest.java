/*
 * Exercises the file and stream helpers against files made in a JUnit temporary folder. It checks
 * that pattern deletion matches the whole file name and that only the recursive form reaches
 * subfolders, and how FileDescriptor sorts, compares, hashes and finds its extension. It also
 * reads a binary file and a multi-chunk stream whole, checks that the wrapping streams pass close
 * on to what they wrap, checks progress reporting on a reader and checks classpath splitting.
 */
package com.jallevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jallevel.io.core.file.FileUtils;
import com.jallevel.io.core.file.XMLFileNameFilter;
import com.jallevel.io.core.reader.ProgressReader;
import com.jallevel.io.core.stream.ByteCountingInputStream;
import com.jallevel.io.core.stream.ReaderInputStream;
import com.jallevel.util.version.Version;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The file utilities, on files made for the test.
 */
public class FileUtilitiesTest {

	/**
	 * Gives each test a fresh folder that JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void deletesOnlyTheFilesWhoseWholeNameMatches() throws Exception {
		File dir = folder.getRoot();
		File sub = folder.newFolder("sub");
		File keep = folder.newFile("keep.txt");
		File drop = folder.newFile("drop.xml");
		File nearly = folder.newFile("drop.xml.bak");
		File deep = new File(sub, "deep.xml");
		assertTrue(deep.createNewFile());

		// The pattern has to match the whole name: drop.xml goes, drop.xml.bak stays, and
		// sub/deep.xml is not reached without recursion.
		FileUtils.deleteFilesInDir(dir, ".*\\.xml");
		assertFalse(drop.exists());
		assertTrue(keep.exists() && nearly.exists() && deep.exists());

		// The recursive form reaches sub/deep.xml but leaves the directory itself.
		FileUtils.deleteRecursivelyFilesInDir(dir, ".*\\.xml");
		assertFalse(deep.exists());
		assertTrue(keep.exists() && sub.exists());

		String[] left = dir.list();
		// Sorted because File.list gives no set order.
		Arrays.sort(left);
		assertEquals(Arrays.asList("drop.xml.bak", "keep.txt", "sub"), Arrays.asList(left));
		// a.xml was never created, so the filter accepts it by name alone.
		assertTrue(new XMLFileNameFilter().accept(new File(dir, "a.xml")));
		assertFalse(new XMLFileNameFilter().accept(nearly));
	}

	@Test
	public void fileDescriptorsCompareByPathThenDate() {
		Date earlier = new Date(1000);
		Date later = new Date(2000);
		FileDescriptor a1 = new FileDescriptor("a", later);
		FileDescriptor a0 = new FileDescriptor("a", earlier);
		FileDescriptor aNone = new FileDescriptor("a");
		FileDescriptor b = new FileDescriptor("b", earlier);

		List<FileDescriptor> files = Arrays.asList(b, a1, aNone, a0);
		// Natural order is by path, then by date, with the undated descriptor first: aNone, a0
		// (1000), a1 (2000), then b.
		java.util.Collections.sort(files);
		assertEquals(Arrays.asList(aNone, a0, a1, b), files);

		// Reversed by path, "a" against "b" compares positive.
		Comparator<FileDescriptor> byPathReversed = FileDescriptor.getComparator(FileDescriptor.FILEPATH_ID, ComparatorMap.REVERSE_COMPARISON);
		assertTrue(byPathReversed.compare(a0, b) > 0);
		Comparator<FileDescriptor> byDateReversed = FileDescriptor.getComparator(FileDescriptor.LAST_MODIFIED_ID, ComparatorMap.REVERSE_COMPARISON);
		assertTrue(byDateReversed.compare(a0, a1) > 0);
		// A second request with the same id and direction returns the identical comparator
		// instance.
		assertTrue(byPathReversed == FileDescriptor.getComparator(FileDescriptor.FILEPATH_ID, ComparatorMap.REVERSE_COMPARISON));
	}

	@Test
	public void fileDescriptorsAreEqualByPathDateAndVersion() {
		Date date = new Date(1000);
		FileDescriptor one = new FileDescriptor("dir/a.txt", date);
		FileDescriptor same = new FileDescriptor("dir/a.txt", new Date(1000));
		assertEquals(one, same);
		assertEquals(one.hashCode(), same.hashCode());
		// A different second argument does not break equality when path and missing date agree.
		assertEquals(new FileDescriptor("dir/a.txt"), new FileDescriptor("dir/a.txt", "other-name"));
		assertNotEquals(one, new FileDescriptor("dir/a.txt", new Date(2000)));
		// A dated descriptor does not equal an undated one with the same path.
		assertNotEquals(one, new FileDescriptor("dir/a.txt"));
		Version v12 = new Version(new int[] {1, 2});
		// Two separately built versions 1.2 give equal hash codes.
		assertEquals(new FileDescriptor("a.txt", date, v12).hashCode(), new FileDescriptor("a.txt", date, new Version(new int[] {1, 2})).hashCode());
		assertEquals("txt", new FileDescriptor("a.txt").getFilenameExtension());
	}

	@Test
	public void filesAndStreamsAreReadWhole() throws Exception {
		File binary = folder.newFile("a.bin");
		// Bytes such as 0xff and 0xfe are not valid UTF-8, so the round trip shows the file is
		// read as raw bytes.
		byte[] bytes = {(byte) 0xff, (byte) 0xfe, 0, (byte) 0x80, 65};
		Files.write(binary.toPath(), bytes);
		assertTrue(Arrays.equals(bytes, FileUtils.readFileToBytes(binary)));

		// A two-byte character across the 1024-byte chunk boundary.
		byte[] text = (new String(new char[1023]).replace('\0', 'a') + "\u00e9b").getBytes(StandardCharsets.UTF_8);
		// 1023 'a' bytes place the two bytes of é at offsets 1023 and 1024, followed by 'b', 1026
		// bytes in all.
		assertEquals(new String(text), FileUtils.readStreamToString(new ByteArrayInputStream(text)));

		final StringBuilder closed = new StringBuilder();
		// U+0141 encodes in UTF-8 as 0xc5 0x81, and -1 follows; the overridden close records that
		// closing the stream closes the reader.
		InputStream utf8 = new ReaderInputStream(new StringReader("\u0141") {
			public void close() {
				closed.append("reader ");
			}
		});
		assertEquals(0xc5, utf8.read());
		assertEquals(0x81, utf8.read());
		assertEquals(-1, utf8.read());
		utf8.close();
		// The byte-counting wrapper passes close on to the stream it wraps.
		new ByteCountingInputStream(new ByteArrayInputStream(bytes) {
			public void close() throws IOException {
				closed.append("stream");
			}
		}).close();
		// Records the closes in the order they were made: reader first, then stream.
		assertEquals("reader stream", closed.toString());

		// Starts at -1, so reaching 100 proves the callback ran.
		final int[] progress = {-1};
		// With 4 as the total, reads of 3 and then 1 character bring the reported percentage to
		// 100.
		Reader reader = new ProgressReader(new StringReader("abcd"), 4, percentage -> progress[0] = percentage);
		while (reader.read(new char[3]) != -1) {
		}
		assertEquals(100, progress[0]);
		// Splits on ';' only, so the colons of drive letters stay in place.
		assertEquals(Arrays.asList("C:\\lib\\a.jar", "D:/b.jar", "/usr/c.jar"), Arrays.asList(ClasspathUtil.splitClasspath("C:\\lib\\a.jar;D:/b.jar;/usr/c.jar")));
	}
}
