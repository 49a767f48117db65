/*
 * Declares one operation that returns a collection of fully qualified class names.
 */
package com.jallevel.util.classlookup;

import java.util.Collection;

public interface ClassNameCollector {

    Collection<String> collectClassNames();
}
