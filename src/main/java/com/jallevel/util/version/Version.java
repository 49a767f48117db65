package com.jallevel.util.version;

import java.util.Arrays;

/**
 * Represents a version object for a class or its resources.
 */
public class Version implements Comparable<Version>
{
    private final int[] elements;

    /**
     * Constructor.
     *
     * @param elements The elements that describe the version; for example, 1.2.0 would be represented as {1, 2, 0}.
     */
    public Version(final int[] elements)
    {
        // The array is stored as given, so later changes to it change this version.
        this.elements = elements;
    }

    /*
 * (non-Javadoc)
 * @see java.lang.Comparable#compareTo(java.lang.Object)
 */
    @Override
    public int compareTo(Version other)
    {
        int compare = 0;
        int i = 0;
        // Compares element by element; a version that runs out first is smaller, so 1.2 < 1.2.0
        // and 1.10 > 1.9.
        while (compare == 0 && (i < this.elements.length || i < other.elements.length))
        {
            if (i == this.elements.length)
            {
                compare = -1;
                continue;
            }
            else if (i == other.elements.length)
            {
                compare = 1;
                continue;
            }

            compare = new Integer(this.elements[i]).compareTo(new Integer(other.elements[i]));
            i++;
        }

        return compare;
    }

    /**
     * Determines whether or not the two objects represent the same version.
     *
     * @param o The second object against which we need to check equality.
     * @return True if they are the same version; otherwise false.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o == null || o.getClass() != getClass())
        {
            return false;
        }

        // As we are equals we should be of the same type

        Version other = (Version) o;
        // Equality follows compareTo, so 1.2 and 1.2.0 are not equal.
        return this.compareTo(other) == 0;
    }


    /**
     * Equal versions have equal elements, so they hash alike.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(this.elements);
    }

    /*
    * (non-Javadoc)
    * @see java.lang.Object#toString()
    */
    @Override
    public String toString()
    {
        final String DOT = ".";
        String separator = "";

        StringBuffer buffer = new StringBuffer();

        for (int element : this.elements)
        {
            // {1, 2, 0} prints as "1.2.0"; an empty array prints as an empty string.
            buffer.append(separator + element);
            separator = DOT;
        }

        return buffer.toString();
    }

}
