package com.jallevel.util.classlookup;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Collects a list of class names within a specified package.
 * <p>
 * The class names are the keys of a properties file found on the classpath,
 * using <code>getResourceAsStream()</code> within the given package,
 * of the name "Collected&lt;SimpleTypeName&gt;.properties" where "SimpleTypeName"
 * is the simple name of the supplied <code>typeToFind</code>.
 * 
 * 
 */
public class PropertiesFileClassCollector implements ClassNameCollector {
    
    /**
     * Absolute resource path, e.g. "com.x" with Foo gives "/com/x/CollectedFoo.properties".
     */
    private final String propertiesFileName;
    
    public PropertiesFileClassCollector(String basePackageName) {
        this(basePackageName, null);

    }
    public PropertiesFileClassCollector(String basePackageName, Class<?> typeToFind) {
        propertiesFileName = createPropertiesPathAndFilename(basePackageName, typeToFind);
    }
    
    /**
     * @see com.jallevel.util.classlookup.ClassNameCollector#collectClassNames()
     */
    public Collection<String> collectClassNames() {
        
        // The leading '/' makes the lookup absolute, so this class's own package does not matter.
        // Only the first matching resource on the class path is read.
        InputStream is = getClass().getResourceAsStream(propertiesFileName);
        Properties properties = new Properties();
        try {
            // A missing file gives an empty set, not an error.
            if (is != null) {
                try {
                    properties.load(is);
                } finally {
                    is.close();
                }
            }
        } catch (IOException e) {
            // Read failures surface as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
        Set<String> classNames = new HashSet<String>();
        Set<Object> names = properties.keySet();
        for (Object name : names) {
            // Keys loaded from a properties file are Strings, so the cast holds. Values are
            // ignored.
            classNames.add((String)name);
        }
        // Each call returns a new unmodifiable set.
        return Collections.unmodifiableSet(classNames);
    }
    
    /**
     * Creates the properties-file path and file name from
     * the base package name and type to find.
     * <p>
     * If the type to find is <code>null</code>, then the file name
     * is just "Collected.properties" within the package path.
     * @param basePackageName the base package name.
     * @param typeToFind the type to find.
     * @return the formatted name.
     */
    public static String createPropertiesPathAndFilename(String basePackageName, Class<?> typeToFind) {
        
        String typeName = "";
        if (typeToFind != null) {
            typeName = typeToFind.getSimpleName();
        }
        // The leading slash is what Class.getResourceAsStream needs for an absolute path.
        String pathName = '/' + basePackageName.replace('.', '/');
        return pathName + '/' + "Collected" + typeName + ".properties";
    }
}
