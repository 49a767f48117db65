package com.jallevel.docValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import xmldoc.util.AbstractEntityResolver;
import xmldoc.util.EntityResolver;

/**
 * Entity resolver that asks each added resolver in turn.
 */
public class CompositeEntityResolver 
  extends AbstractEntityResolver
{

  /**
   * Resolvers are asked in the order they were added, and the first non-null answer wins.
   */
  private final List<EntityResolver> resolvers = new ArrayList<EntityResolver>();
  
  public void addResolver(EntityResolver resolver) {
    resolvers.add(resolver);
  }
  
  /**
   * Returns the first entity resolved by the added resolvers, or null.
   * Logs a warning if nothing resolves a non-DTD entity.
   */
  public InputSource resolveEntity(String publicId, String systemId)
          throws SAXException, IOException
  {
    InputSource resolvedInputSource = null;
    // A null systemId is passed on to every resolver, so each resolver must tolerate null.
    if (systemId == null) {
      // a null systemId is logged but resolution is still attempted
      getLogger().log(Level.SEVERE, "Null systemId is invalid (publicId = '" + publicId + "')");
    }
    
    Iterator<EntityResolver> iter = resolvers.iterator();
    while (resolvedInputSource == null && iter.hasNext()) {
      EntityResolver resolver = iter.next();
      resolvedInputSource = resolver.resolveEntity(publicId, systemId);     
    }
    // Unresolved DTDs are not warned about. Returning null lets the SAX parser fall back to its
    // default handling of the system id.
    if (resolvedInputSource == null &&
        !(systemId != null && systemId.endsWith(".dtd")))
    {
      getLogger().warning("Could not resolve local entity for systemId = " + systemId);
    }
    return resolvedInputSource;
  }
  
  /**
   * Results are concatenated with no separator, so each resolver must supply its own delimiting
   * whitespace.
   */
  public String getExternalSchemaLocations() {
    StringBuffer buf = new StringBuffer(512);
    for (EntityResolver resolver : resolvers) {
      buf.append(resolver.getExternalSchemaLocations());
    }
    
    return buf.toString();
  }
  
}
