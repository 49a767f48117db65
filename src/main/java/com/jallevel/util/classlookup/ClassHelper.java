package com.jallevel.util.classlookup;

/**
 * Provides helper methods for handling class names.
 * 
 */
public class ClassHelper {
    
    /**
     * Returns the truncated name of the given class.
     * <p>
     * For example, given the class com.example.Car, this method will return
     * the string "Car".
     * 
     * @param clazz the class to find the simple name for.
     * @return the class name without its package.
     */
    @Deprecated
    public static String getSimpleName(Class<?> clazz) {
        
        String className = clazz.getName();
        // With no dot, lastIndexOf gives -1 and the whole name is kept. Nested classes keep their
        // '$', so a.B$C gives B$C.
        int lastDot = className.lastIndexOf('.');
        return className.substring(lastDot + 1);
    }
}
