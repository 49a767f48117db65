package com.jallevel.sax.xerces;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Thread-safe pool of Apache Xerces SAX readers. The caller sets features and properties on every
 * use; release drops the handlers and resolver so they are not kept reachable.
 */
class XMLReaderPool {
    private final List<XMLReader> readers = new ArrayList<XMLReader>();

    XMLReaderPool() {
    }

    XMLReader get() throws SAXException {
        synchronized (readers) {
            if (!readers.isEmpty()) {
                return readers.remove(readers.size() - 1);
            }
        }
        return XMLReaderFactory.createXMLReader(DefaultXercesFeatureset.DEFAULT_PARSER_NAME);
    }

    void release(XMLReader reader) {
        if (reader == null) {
            return;
        }
        DefaultHandler nullHandler = new DefaultHandler();
        reader.setContentHandler(nullHandler);
        reader.setErrorHandler(nullHandler);
        reader.setEntityResolver(nullHandler);
        reader.setDTDHandler(nullHandler);
        synchronized (readers) {
            readers.add(reader);
        }
    }
}
