/*
 * Filename filter that rejects any name found in the exclusion set and otherwise defers to the
 * chained filter.
 */
package com.jallevel.io.core.file;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Set;

public class ExclusionFilter implements FilenameFilter {

    private final Set<String> namesToExclude;
    private final FilenameFilter chainedFilter;
    
    public ExclusionFilter(Set<String> namesToExclude, FilenameFilter chainedFilter) {
        this.namesToExclude = namesToExclude;
        this.chainedFilter = chainedFilter;
    }
    
    @Override
    public boolean accept(File dir, String name) {
        // The chained filter is never consulted for excluded names, because && stops early.
        return (!namesToExclude.contains(name) && chainedFilter.accept(dir, name));
    }

}
