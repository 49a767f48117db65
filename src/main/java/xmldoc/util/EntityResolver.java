/*
 * Adds access to a resolution map and external schema locations to SAX entity resolution.
 */
package xmldoc.util;

public interface EntityResolver extends org.xml.sax.EntityResolver  {

    public EntityResolutionMap getMap();

    public String getExternalSchemaLocations();

}
