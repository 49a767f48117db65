/*
 * Drops document errors whose message starts with schema_reference.4: and keeps all others,
 * including null messages.
 */
package com.jallevel.docValidator.errorFilters;

import xmldoc.DocumentError;
import xmldoc.sax.DocumentErrorFilter;

public final class SchemaLocationErrorFilter implements DocumentErrorFilter {

    @Override
    public boolean collectError(DocumentError e) {
	String msg = e.getMessage();
	return ((msg == null) || (!msg.startsWith("schema_reference.4:")));
    }

}
