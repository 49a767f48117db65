package com.jallevel.sax.xerces;

import org.apache.xerces.xni.grammars.XMLGrammarPool;

/**
 * A mapping between a key object and a Xerces grammar pool.
 */
public interface XMLGrammarPoolMap
{
    /**
     * Returns the pool held for key.
     */
    public XMLGrammarPool getXMLGrammarPool(Object key);
    /**
     * Discards the pool held for key, if any.
     */
    public void flush(Object key);
}
