package com.jallevel.util.reflection;

import java.lang.reflect.Method;

/**
 * An interface to the classes that can attempt to locate a method.
 */
public interface MethodLocator
{
    /**
     * Returns the method on the clazz class that matches the bean.
     *
     * @param clazz The class that has the method.
     * @param beanName The name of the bean.
     * @return The method that meets the configurations of the implementation.
     */
    Method locateMethod(Class<?> clazz, String beanName);
}
