/*
 * Declares one operation that returns a collection of Class objects.
 */
package com.jallevel.util.classlookup;

import java.util.Collection;

public interface ClassCollector {

    Collection<Class<?>> collectClasses();
}
