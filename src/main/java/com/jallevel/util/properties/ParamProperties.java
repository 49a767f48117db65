/*
 * Declares boolean and string property lookups that fall back to caller-supplied defaults.
 */
package com.jallevel.util.properties;

public interface ParamProperties extends Cloneable {

    boolean getBoolean(String propertyName, boolean defaultValue);

    String getString(String propertyName, String defaultValue);

    Object clone() throws CloneNotSupportedException;
}
