package com.jallevel.util.classlookup;

import com.jallevel.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Collects from multiple files of the same path and name in
 * the supplied package.
 * 
 */
public class PropertiesFileClassCollector2 implements ClassCollector {

    /**
     * Merges the keys of every resource with this name across the class path.
     */
    private static final Logger log = LoggerFactory.getLogger("com.jallevel.util.classlookup");
    
    private final String propertiesFileName;
    
    public PropertiesFileClassCollector2(String basePackageName) {
        this(basePackageName, null);

    }
    public PropertiesFileClassCollector2(String basePackageName, Class<?> typeToFind) {
        propertiesFileName = createPropertiesPathAndFilename(basePackageName, typeToFind);
    }
    
    /**
     * @see com.jallevel.util.classlookup.ClassCollector#collectClasses()
     */
    public Collection collectClasses() {
    	
        try {
        Properties properties = new Properties();
		// ClassLoader.getResources takes no leading slash, so the path omits it. Each jar or
		// directory holding the file gives one URL.
		Enumeration<URL> resources = this.getClass().getClassLoader().getResources(propertiesFileName);
		while(resources.hasMoreElements()) {
			URL url = resources.nextElement();
			InputStream is = url.openStream();
			// A key present in several files is kept once.
			try {
				properties.load(is);
			} finally {
				is.close();
			}
		}
		// An empty result is only logged, and an empty set is still returned.
		if (properties.isEmpty()) {
			log.warning("no classes found for: '" + propertiesFileName + "'");
		}
		// The elements are the key strings from the files, backed by the merged Properties.
		return properties.keySet();
        }  catch (IOException e) {
        	throw new RuntimeException(e);
        }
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
    private String createPropertiesPathAndFilename(String basePackageName, Class<?> typeToFind) {
        
        String typeName = "";
        if (typeToFind != null) {
            typeName = typeToFind.getSimpleName();
        }
        // E.g. "com.x" with Foo gives "com/x/CollectedFoo.properties".
        String pathName = basePackageName.replace('.', '/');
        return pathName + '/' + "Collected" + typeName + ".properties";
    }
}
