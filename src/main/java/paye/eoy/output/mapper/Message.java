/*
 * Fetches a message text by key from the properties that MessagePropertyFactory gives for one tax
 * year; the class is never instantiated.
 */
package paye.eoy.output.mapper;

import paye.multiyear.TaxYear;

public final class Message {
    private Message() {

    };

    public static String lookupMessage(final TaxYear taxYear, final String key) {
        return MessagePropertyFactory.getInstance(taxYear).getProperty(key);
    }
}
