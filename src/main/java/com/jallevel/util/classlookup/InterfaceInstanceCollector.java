package com.jallevel.util.classlookup;

import com.jallevel.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Keeps classes in the base package that are public, concrete, implement the given interface and
 * have a public no-argument constructor.
 */
public class InterfaceInstanceCollector extends PackageClassCollector {

    private static final Logger LOGGER = LoggerFactory.getLogger("class.collector");
    private final Class<?> implementsInterface;

    private final String stringName;

    public InterfaceInstanceCollector(String basePackageName, Class<?> implementsInterface) {
        super(basePackageName);
        // Built once here. A null interface throws NullPointerException at construction.
        stringName = "InterfaceInstanceCollector [basePackageName='" + basePackageName + "', interfaceCollector="
                + implementsInterface.getName() + "]";
        this.implementsInterface = implementsInterface;
    }

    @Override
    protected boolean isMatchingClass(String classFileName) {

        boolean result = false;
        if (super.isMatchingClass(classFileName)) {
            // Class.forName loads and initializes every candidate class, so static initializers
            // run during the scan.
            String className = classNameFromFile(classFileName);
            try {
                // Check for public access "public class Foo".
                Class<?> clazz = Class.forName(className);
                // Interfaces carry the abstract modifier, so they are excluded along with abstract
                // classes.
                if (Modifier.isPublic(clazz.getModifiers()) && !Modifier.isAbstract(clazz.getModifiers())) {
                    result = checkImplementsInterface(clazz);
                }
            } catch (ClassNotFoundException e) {
                LOGGER.info("class not found attempting to load: " + className + ": ");
            } catch (SecurityException se) {
                LOGGER.info("security exception attempting to load: " + className + ": ");
            } catch (Throwable t) {
                // Catching Throwable also covers errors from static initializers or missing
                // dependencies. Any failure only means no match, and the scan continues.
                LOGGER.severe("failed to load class: " + className + ": " + t.getMessage());
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return stringName;
    }
    
    /**
     * Returns <code>true</code> if the given class implements this
     * collector's interface and has a public no-argument constructor.
     * 
     * @param clazz the class.
     * @return <code>true</code> if it implements this collector's
     * interface and can be instantiated without arguments.
     */
    private boolean checkImplementsInterface(Class<?> clazz) {

        boolean result = false;
        // Only interfaces declared directly on the class or a superclass are gathered. A class
        // reached only through a subinterface of implementsInterface does not match.
        List<Class<?>> interfaces = getInterfaces(clazz);
        if (interfaces.contains(implementsInterface)) {
            Constructor<?>[] constructors = clazz.getConstructors();
            // The loop does not stop early. Any public zero-argument constructor makes the result
            // true.
            for (Constructor<?> constructor : constructors) {
                // If it is public, and of zero-length arguments, i.e.
                // the default constructor, then it is instantiable.
                if (constructor.getParameterTypes().length == 0) {
                    if (Modifier.isPublic(constructor.getModifiers())) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns a list of all interfaces for this class, including those
     * of all its superclasses.
     * 
     * @param clazz the class.
     * @return the list of classes.
     */
    private List<Class<?>> getInterfaces(Class<?> clazz) {

        List<Class<?>> result = new ArrayList<Class<?>>();

        // Walks up the chain until Object, whose superclass is null.
        for (Class<?> classToCheck = clazz; classToCheck != null; classToCheck = classToCheck.getSuperclass()) {
            Class<?>[] interfaces = classToCheck.getInterfaces();
            for (Class<?> implementedInterface : interfaces) {
                result.add(implementedInterface);
            }
        }
        return result;
    }
}
