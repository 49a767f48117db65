/*
 * Lists class names found on the JVM class path by splitting java.class.path on path.separator and
 * scanning each root in turn. Roots ending in ".jar" are read entry by entry; any other root is
 * walked recursively as a directory. Every candidate name passes through isMatchingClass, which
 * subclasses override to narrow the selection, and is then turned into a dotted name by
 * classNameFromFile. Results go into one shared map keyed by the name itself, so a class found
 * under several roots is kept once.
 */
package com.jallevel.util.classlookup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassPathClassCollector implements ClassNameCollector {

    /**
     * Length of ".class", which is 6, stripped from file names to get the class name.
     */
    static final int SUFFIX_LENGTH = ".class".length();
    private final boolean catchFileNotFoundFix = false;

    public ClassPathClassCollector() {
    }

    public Collection<String> collectClassNames() {
        String classPath = System.getProperty("java.class.path");
        Map<String, String> result = collectFilesInPath(classPath);
        return result.values();
    }

    public Map<String, String> collectFilesInPath(String classPath) {

        return collectFilesInRoots(splitClassPath(classPath));
    }

    Map<String, String> collectFilesInRoots(List<String> roots) {

        // Key and value are the same name; the map only removes duplicates, and the initial
        // capacity of 100 is just a sizing hint.
        Map<String, String> result = new Hashtable<String, String>(100);

        for (String nextRoot : roots) {
            // Only the ".jar" suffix marks an archive; a path that is neither a file nor a
            // directory adds nothing.
            if (nextRoot.endsWith(".jar")) {
                gatherJarFileEntries(nextRoot, result);
            } else {
                gatherFiles(new File(nextRoot), "", result);
            }
        }
        return result;
    }

    private void gatherJarFileEntries(String classRoot, Map<String, String> result) {

        // An unreadable jar is skipped so that the remaining roots are still scanned;
        // try-with-resources closes the file.
        try (JarFile jarFile = new JarFile(classRoot)) {
            Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                // Jar entry names always use '/' as separator, whatever the platform.
                String entryName = entry.getName();
                if (isMatchingClass(entryName)) {
                    String className = classNameFromFile(entryName);
                    result.put(className, className);
                }
            }
        } catch (IOException e) {
            // Ignored
        }
    }

    /**
     * classRoot stays fixed while classFileName grows into a relative path with a leading
     * separator, for example "" then "/com" then "/com/x/Foo.class" on Unix.
     */
    void gatherFiles(File classRoot, String classFileName, Map<String, String> result) {

        File thisRoot = new File(classRoot, classFileName);
        if (thisRoot.isFile()) {
            if (isMatchingClass(classFileName)) {
                String className = classNameFromFile(classFileName);
                result.put(className, className);
            }
            return;
        }
        if (thisRoot.isDirectory()) {
            // The constant flag keeps the FileNotFoundException handler
            // reachable for the compiler; it is never actually thrown.
            try {
                if (catchFileNotFoundFix) throw new FileNotFoundException();
                // list() returns null on an I/O error, which the next check turns into an empty
                // directory.
                String[] contents = thisRoot.list();
                if (contents != null) {
                    for (String childName : contents) {
                        gatherFiles(classRoot, classFileName + File.separatorChar + childName, result);
                    }
                }
            } catch (FileNotFoundException t) {
                // Ignored
            }
        }
    }

    /**
     * StringTokenizer drops empty tokens, so "a::b" with ':' as separator yields [a, b].
     */
    List<String> splitClassPath(String classPath) {

        List<String> result = new ArrayList<String>();
        String separator = System.getProperty("path.separator");
        StringTokenizer tokenizer = new StringTokenizer(classPath, separator);
        while (tokenizer.hasMoreTokens()) {
            result.add(tokenizer.nextToken());
        }
        return result;
    }

    protected boolean isMatchingClass(String classFileName) {

        // Excluding '$' drops nested and anonymous class files such as Outer$Inner.class.
        return classFileName.endsWith(".class") && classFileName.indexOf('$') < 0;
    }

    /**
     * Example: "/com/x/Foo.class" becomes "/com/x/Foo", then ".com.x.Foo", then "com.x.Foo"; the
     * jar entry "com/x/Foo.class" gives the same result without needing the leading dot removed.
     */
    protected String classNameFromFile(String classFileName) {

        // convert /a/b.class to a.b
        String withoutSuffix = classFileName.substring(0, classFileName.length() - SUFFIX_LENGTH);
        String dotted = withoutSuffix.replace(File.separatorChar, '.');
        // Jar entries use '/' even on platforms whose separatorChar differs.
        dotted = dotted.replace('/', '.');
        if (dotted.startsWith(".")) {
            return dotted.substring(1);
        } else {
            return dotted;
        }
    }
}
