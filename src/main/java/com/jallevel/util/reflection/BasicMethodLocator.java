package com.jallevel.util.reflection;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Finds the method of a given name with exactly the configured parameter types and return type,
 * public or not, declared on the class or inherited from a superclass; null when there is none.
 */
public class BasicMethodLocator implements MethodLocator
{
    private final Class< ? >[] parameterTypes;
    private final Class< ? > returnType;

    public BasicMethodLocator(final Class< ? >[] parameterTypes, final Class< ? > returnType)
    {
        this.parameterTypes = parameterTypes.clone();
        this.returnType = returnType;
    }

    @Override
    public Method locateMethod(final Class< ? > clazz, final String methodName)
    {
        for (Class< ? > c = clazz; c != null; c = c.getSuperclass())
        {
            for (Method method : c.getDeclaredMethods())
            {
                if (method.getName().equals(methodName)
                    && method.getReturnType() == returnType
                    && Arrays.equals(method.getParameterTypes(), parameterTypes)
                    && !method.isBridge())
                {
                    return method;
                }
            }
        }
        return null;
    }
}
