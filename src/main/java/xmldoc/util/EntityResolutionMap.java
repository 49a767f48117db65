package xmldoc.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Namespace (system id) to classpath schema location table. A copy of the static table it is made
 * from, kept in insertion order.
 */
public class EntityResolutionMap {
    private final Map<String, String> locations = new LinkedHashMap<String, String>();

    public EntityResolutionMap(String[][] entityResolutionTable) {
        for (String[] row : entityResolutionTable) {
            addLocationEntry(row[0], row[1]);
        }
    }

    public void addLocationEntry(String namespace, String xsdPath) {
        locations.put(namespace, xsdPath);
    }

    /**
     * @return the schema location, or null when the id is null or unmapped.
     */
    public String getLocationFor(String systemId) {
        return systemId == null ? null : locations.get(systemId);
    }

    /**
     * Each namespace twice, in external-schemaLocation pair form, each pair followed by a space.
     */
    public String getExternalSchemaLocations() {
        StringBuilder buf = new StringBuilder();
        for (String namespace : locations.keySet()) {
            buf.append(namespace).append(' ').append(namespace).append(' ');
        }
        return buf.toString();
    }
}
