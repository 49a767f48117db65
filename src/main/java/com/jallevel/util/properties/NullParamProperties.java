/*
 * Answers every lookup with the caller's default, so it can stand in where no properties exist;
 * one shared instance serves all callers.
 */
package com.jallevel.util.properties;

public class NullParamProperties implements ParamProperties {

    public static final ParamProperties INSTANCE = new NullParamProperties();

    private NullParamProperties() {
    }

    public boolean getBoolean(String propertyName, boolean defaultValue) {

        return defaultValue;
    }

    public String getString(String propertyName, String defaultValue) {

        return defaultValue;
    }

    public Object clone() throws CloneNotSupportedException {
    
        // Holds no state, so the same instance serves as its clone.
        return this;
    }

}
