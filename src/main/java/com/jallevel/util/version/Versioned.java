package com.jallevel.util.version;

/**
 * Represents things that are versioned.
 */
public interface Versioned
{
    /**
     * The version to be assigned when there is no version specified. This is set to 0.
     */
    public static final Version VERSION_IF_NONE_SPECIFIED = new Version(new int[] { 0 });

    /**
     * Interface fields are implicitly public static final, so this is one shared constant.
     */
    public final int VERSION_ID = -1;

    /**
     * Gets the version of the object represented by this object.
     *
     * @return The version of the object - as a Version object.
     */
    Version getVersion();
}
