/*
 * Resolves SAX entity requests by looking up the system ID in a location table and opening the
 * mapped location as a classpath resource.
 */
package xmldoc.util;

import java.io.InputStream;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ClasspathEntityResolver extends AbstractEntityResolver {


    public ClasspathEntityResolver(String name, String[][] entityResolutionTable) {
        super(name, entityResolutionTable);
    }

    public ClasspathEntityResolver(String[][] entityResolutionTable) {
        super("anonymous", entityResolutionTable);
    }

    public void addTableEntry(String namespace, String xsdPath) {
        getMap().addLocationEntry(namespace, xsdPath); 
    }

    @Override
    public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
        InputSource resolvedInputSource = null;
        // Only the systemId is used as the lookup key; publicId is ignored.
        String entityLocation = entityResolutionMap.getLocationFor(systemId);

        // With no mapped location, null is returned, so the SAX parser falls back to opening the
        // systemId itself.
        if (entityLocation != null) {
            // We will resolve the entity here, 
            // using a classpath-based lookup
            InputStream stream = getClass().getResourceAsStream(entityLocation);

            // A mapped but missing resource is logged, then fails the parse instead of falling
            // back.
            if (stream == null) {
                getLogger().severe("Could not load schema file " + entityLocation + " for namespace " + systemId);
                throw new SAXException("Could not load schema file " + entityLocation + " for namespace " + systemId);
            }

            resolvedInputSource = new InputSource(stream);
        }

        return resolvedInputSource;
    }
}
