package com.jallevel.util.reflection;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * This locates the appropriate setter method for a given bean on the given object, strictly following the JavaBeans spec, no
 * more, no less.
 */
public class SetterMethodLocator implements MethodLocator
{
    private final MethodLocator chainedMethodLocator;

    /**
     * Construct this object to find setter method matching the given arg type.
     *
     * @param argType The type fo the single argument all setter methods to be located must take.
     */
    public SetterMethodLocator(final Class< ? > argType)
    {
        // Wraps the single type in a one-element array and defers to the array constructor.
        this(new Class< ? >[] { argType });
    }

    /**
     * Construct this object to find setter method matching the given arg type.
     *
     * @param argTypes The types fo the arguments all setter methods to be located must take.
     */
    public SetterMethodLocator(final Class< ? >[] argTypes)
    {
        this.chainedMethodLocator = new BasicMethodLocator(argTypes, void.class);
    }

    /**
     * Construct this object to decorate the given method locator.
     *
     * @param chainedMethodLocator The decorated method locator - a decorator of sorts.
     */
    public SetterMethodLocator(final MethodLocator chainedMethodLocator)
    {
        // The chained locator is given the derived setter name, never the raw property name.
        this.chainedMethodLocator = chainedMethodLocator;
    }

    /**
     * Returns the method on the clazz class that matches the setter of the named property.
     *
     * @param clazz The class that has the method.
     * @param propertyName The name of the bean.
     * @return The method located by the chained method locator for the setter name.
     */
    @Override
    public Method locateMethod(final Class< ? > clazz, String propertyName)
    {
        // Null or blank property names throw IllegalArgumentException here, before the chained
        // locator is consulted.
        String setterName = makeSetterName(propertyName);
        return chainedMethodLocator.locateMethod(clazz, setterName);
    }

    /**
     * Returns the setter method name for the named property.
     *
     * @param name The name of the property - e.g. "target".
     * @return The name of the setter method - e.g. "setTarget".
     * @throws IllegalArgumentException If the property name isn't valid.
     */
    private static String makeSetterName(final String name) throws IllegalArgumentException
    {
        if (name == null)
        {
            throw new IllegalArgumentException("name should not be null in makeSetterName");
        }
        else if (name.trim().length() == 0)
        {
            throw new IllegalArgumentException("name should not be blank in makeSetterName");
        }

        // Convert the first character to uppercase ...

        String firstChar = name.substring(0, 1).toUpperCase(Locale.ROOT);
        // Only the first character is upper-cased, whatever the default locale: "target" gives
        // "setTarget", "x" gives "setX", "URL" gives "setURL". Leading spaces are kept, since only
        // the blank check trims.
        String rest = name.substring(1);

        return "set" + firstChar + rest;
    }
}
