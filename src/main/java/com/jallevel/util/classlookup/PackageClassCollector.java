package com.jallevel.util.classlookup;

/**
 * Collects a list of all classes within a specified package.
 * <p>
 * This works also for classes within a jar.
 * <p>
 * Class names are fully-qualified i.e. with the package name.
 * <p>
 * Inner classes are not supported.
 * 
 * 
 */
public class PackageClassCollector extends ClassPathClassCollector {
    
    protected String basePackageName;
    
    public PackageClassCollector(String basePackageName) {
        this.basePackageName = basePackageName;
    }

    @Override
    protected boolean isMatchingClass(String classFileName) {

        boolean result = false;
        // The parent test runs first, so nested classes never pass.
        if (super.isMatchingClass(classFileName)) {
            String className = classNameFromFile(classFileName);
            // Plain string prefix: "com.a" also accepts "com.ab.X", and an empty base name accepts
            // every class.
            if (className.startsWith(basePackageName)) {
                result = true;
            }
        }
        return result;
    }
}
