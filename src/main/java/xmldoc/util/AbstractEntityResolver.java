/*
 * Gives each entity resolver a name, used by toString, and an EntityResolutionMap built from its
 * table. Subclasses reach the map through the protected field and other callers through getMap.
 * getExternalSchemaLocations hands the request to the map.
 */
package xmldoc.util;

import java.util.logging.Logger;

import com.jallevel.logging.LoggerFactory;

/**
 * Holds a namespace to classpath-XSD table and reports it as external schema locations.
 */
public abstract class AbstractEntityResolver implements EntityResolver {
    private static final Logger log = LoggerFactory.getLogger(AbstractEntityResolver.class.getName());

    private final String name;
    protected final EntityResolutionMap entityResolutionMap;

    protected AbstractEntityResolver() {
        // With no arguments, the map is built from an empty table under the name "anonymous".
        this("anonymous", new String[0][]);
    }

    protected AbstractEntityResolver(String name, String[][] entityResolutionTable) {
        this.name = name;
        this.entityResolutionMap = new EntityResolutionMap(entityResolutionTable);
    }

    public EntityResolutionMap getMap() {
        return entityResolutionMap;
    }

    public String getExternalSchemaLocations() {
        return entityResolutionMap.getExternalSchemaLocations();
    }

    /**
     * The logger is static, so every subclass shares the one logger named after this class.
     */
    protected Logger getLogger() {
        return log;
    }

    public String toString() {
        return getClass().getSimpleName() + "[" + name + "]";
    }
}
