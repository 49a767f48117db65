/*
 * Drops business rule errors from an error list whenever at least one entry wraps a document
 * (schema) error, editing the given list in place and returning that same list.
 */
package jalsaRia.output.filters;

import solronia.BusinessRuleError;

import jalsaRia.output.EricErrorFilter;
import jalsaRia.output.error.JalsaRiaError;

import java.util.Iterator;
import java.util.List;

import xmldoc.DocumentError;

/**
 * Checks if the list contains schema errors. If so then removes any Business Rule errors as they are not error processed.
 */
public class FilterBizErrorsIfDocErrors implements EricErrorFilter {
    @Override
    public List<JalsaRiaError> filterErrors(List<JalsaRiaError> ericErrors) {
        boolean hasSchemaErrors = false;
        Iterator<JalsaRiaError> iter = ericErrors.iterator();
        // The scan stops at the first DocumentError found; with no such error the list is returned
        // untouched.
        while (!hasSchemaErrors && iter.hasNext()) {
            JalsaRiaError error = iter.next();
            hasSchemaErrors = error.getUnderlyingError() instanceof DocumentError;
        }
        if (hasSchemaErrors) {
            // Removing through the iterator avoids a concurrent modification error while walking
            // the list; the caller's list must support removal.
            Iterator<JalsaRiaError> removeIter = ericErrors.iterator();
            while (removeIter.hasNext()) {
                JalsaRiaError error = removeIter.next();
                if (error.getUnderlyingError() instanceof BusinessRuleError) {
                    removeIter.remove();
                }
            }
        }
        return ericErrors;
    }
}
