package com.jallevel.sax.xerces;

import com.jallevel.logging.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.xerces.util.XMLGrammarPoolImpl;
import org.apache.xerces.xni.grammars.XMLGrammarPool;

/**
 * A mapping between configuration, and a Xerces grammar pool.
 */
class XMLGrammarPoolMapImpl implements XMLGrammarPoolMap
{
    private static final Logger logger = LoggerFactory.getLogger(XMLGrammarPoolMapImpl.class.getName());
    
    /**
     * The map is static, so every instance shares the same pools. Keys need consistent equals and
     * hashCode. Every access, reads included, takes the lock on MAP.
     */
    private static final Map<Object, XMLGrammarPool> MAP = Collections.synchronizedMap(new HashMap<Object, XMLGrammarPool>());

    
    /**
     * Get the XMLGrammarPool for the given key. If it doesn't already exist, one is created.
     * @param configuration
     * @return The XMLGrammarPool for the given key
     */
    public XMLGrammarPool getXMLGrammarPool(Object configuration)
    {
        // The first lookup takes the map's own lock. A miss is checked again under the lock held
        // across the put, so that two threads don't each create a pool for one key.
        XMLGrammarPool result = MAP.get(configuration);
        if(result == null)
        {
            synchronized(MAP)
            {
                result = MAP.get(configuration);
                if (result == null)
                {
                    // A null entry left by flush counts as missing, so a new empty pool replaces
                    // it here.
                    result = new XMLGrammarPoolImpl();
                    MAP.put(configuration, result);
                }
            }
        }
        return result;
    }


    /**
     * Flush the grammar pool.
     * 
     * From the Xerces docs:
     *   "NOTE: This method is used mainly for development
     * and loading of Xerces with new implementations. The
     * contracts of the grammar pool and the grammars contained
     * there may be an involved thing but they can be
     * implemented for caching and sharing grammars by only
     * providing synchronization when grammars are added or
     * removed from the pool."
     *   
     * The entry is set to null, so the next lookup creates a fresh pool.
     */
    public void flush(Object configuration)
    {
        synchronized (MAP)
        {
            // Unknown keys are not added. A known key keeps a null entry, which the next lookup
            // treats as absent.
            if(MAP.containsKey(configuration))
            {
                logger.fine("Flushing XMLGrammarPool for key = " + configuration.toString());
                MAP.put(configuration, null);
            }
        }
    }
}
