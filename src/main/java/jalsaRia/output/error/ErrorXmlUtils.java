/*
 * Scans a submission with a namespace-aware SAX parser and tracks the element path by local name.
 * It captures the text of the first PeriodEnd that sits under IRenvelope/IRheader. When that
 * element ends, it stops the parse by throwing a marker exception, then parses the collected text
 * as a date.
 */
package jalsaRia.output.error;

import java.io.IOException;
import java.io.Reader;
import java.text.ParseException;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import paye.multiyear.DateHelper;

/**
 * Reads facts of a submission without validating it.
 */
public final class ErrorXmlUtils {

    private static final String PERIOD_END_PATH = "/IRenvelope/IRheader/PeriodEnd";

    private ErrorXmlUtils() {
    }

    /**
     * The submission's IRenvelope/IRheader/PeriodEnd (yyyy-MM-dd), wherever the IRenvelope sits;
     * null when there is none, it is not a date, or the document breaks off before it. Reading
     * stops at the period end.
     */
    public static Date getPeriodEnd(Reader xmlIn) throws IOException, ParserConfigurationException {
        final StringBuilder periodEnd = new StringBuilder();
        // Thrown from endElement to stop the parse early; the identity check below tells it apart
        // from a real parse error.
        final SAXException found = new SAXException("PeriodEnd found");
        DefaultHandler handler = new DefaultHandler() {
            private String path = "";
            private boolean inPeriodEnd = false;

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                // Only local names are used, so prefixes and namespaces do not affect the match;
                // for example, /Root/IRenvelope/IRheader/PeriodEnd still ends with
                // PERIOD_END_PATH.
                path = path + "/" + localName;
                inPeriodEnd = path.endsWith(PERIOD_END_PATH);
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                if (inPeriodEnd) {
                    // characters may be called several times for one run of text, so the pieces
                    // are appended.
                    periodEnd.append(ch, start, length);
                }
            }

            @Override
            public void endElement(String uri, String localName, String qName) throws SAXException {
                if (inPeriodEnd) {
                    throw found;
                }
                path = path.substring(0, path.lastIndexOf('/'));
            }
        };
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            factory.newSAXParser().parse(new InputSource(xmlIn), handler);
            // A parse that finishes without throwing the marker found no PeriodEnd.
            return null;
        } catch (SAXException e) {
            if (e != found) {
                return null;
            }
        }
        try {
            // The text is trimmed so that whitespace inside the element around the date does not
            // make the parse fail.
            return DateHelper.createDateFormat().parse(periodEnd.toString().trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
