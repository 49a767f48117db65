package com.jallevel.sax.xerces;

import com.jallevel.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

import xmldoc.ParserParams;

/**
 * Assembly shop for properly configured Xerces parsers.
 * Grammar pools are kept per key in GRAMMAR_POOL_MAP, so that parsers
 * configured with different schemas do not share a pool.
 */
public class XercesParserMaker implements DefaultXercesFeatureset
{

    private static final Logger log = LoggerFactory.getLogger(XercesParserMaker.class.getName());

    /**
     * The reader pool is shared by all callers. A reader passed to release may be handed out again
     * by makeParser.
     */
    private static XMLReaderPool readerPool = new XMLReaderPool();

    //
    // Keys of the parser feature map
    //
    public static final String NAMESPACE_PREFIXES_PROPERTY = "namespacePrefixes";
    private static final String VALIDATION_PROPERTY = "validation";
    private static final String SCHEMA_VALIDATION_PROPERTY = "schemaValidation";

    /** External general entities: http://xml.org/sax/features/external-general-entities */
    private static final String EXTERNAL_GENERAL_ENTITIES_FEATURE_ID =
        "http://xml.org/sax/features/external-general-entities";

    /** External parameter entities: http://xml.org/sax/features/external-parameter-entities */
    private static final String EXTERNAL_PARAMETER_ENTITIES_FEATURE_ID =
        "http://xml.org/sax/features/external-parameter-entities";

    /** Grammar pool use, when we're using namespace aware parsers with a Schema. */
    private static final XMLGrammarPoolMap GRAMMAR_POOL_MAP = new XMLGrammarPoolMapImpl();

  
    /** Creates a SAX reader with no external schema locations and the default grammar pool. */
    public static XMLReader makeParser(final ParserParams parserParams)
    throws SAXException
    {
        // An empty string means no external schema locations. A null key gets its own pool like
        // any other key.
        return makeParser(parserParams, "", null);
    }

    /**
     * Creates a SAX reader whose external schema locations are taken from the
     * first column of the entity resolution table.
     */
    public static XMLReader makeParser(
            final ParserParams parserParams,
            final String[][] entityResolutionTable,
            final Object           grammarPoolKey)
            throws SAXException
    {
        final String externalSchemaLocations = prepareSchemaLocations(entityResolutionTable);
        return makeParser(parserParams, externalSchemaLocations, grammarPoolKey);
    }

    /**
     * The next parser made with this key gets a new, empty pool, so its schemas are loaded again.
     */
    public static void flushGrammarPool(final Object grammarPoolKey)
    {
        GRAMMAR_POOL_MAP.flush(grammarPoolKey);
    }
    
    
    /**
     * Creates a SAX reader.  Validation is turned off when the parameters
     * do not ask for schema validation.
     */
    public static XMLReader makeParser(
            final ParserParams parserParams,
            final String externalSchemaLocations,
            final Object           grammarPoolKey)
        throws SAXException 
    {
        // The reader may come from the pool. The properties and features below are set on every
        // call, overwriting what an earlier user left.
        XMLReader parser = readerPool.get();
        
        // What features does the user want?
        Map<String, Boolean> parserFeatures = null;
        // The map is built only when validation is not wanted. Otherwise all defaults stand.
        if(!parserParams.getDoSchemaValidation())
        {
            parserFeatures = new HashMap<String, Boolean>();
            parserFeatures.put(VALIDATION_PROPERTY, Boolean.FALSE);
            parserFeatures.put(SCHEMA_VALIDATION_PROPERTY, Boolean.FALSE);
        }
        
        // Set defaults
        boolean namespaces            = DEFAULT_NAMESPACES;
        boolean namespacePrefixes     = DEFAULT_NAMESPACE_PREFIXES;
        boolean validation            = DEFAULT_VALIDATION;
        boolean schemaValidation      = DEFAULT_SCHEMA_VALIDATION;
        boolean schemaFullChecking    = DEFAULT_SCHEMA_FULL_CHECKING;
        boolean dynamicValidation     = DEFAULT_DYNAMIC_VALIDATION;

        // Get user specification of features
        if(parserFeatures != null)
        {
            // The map built above never holds this key, so namespace prefixes keep the default.
            final Boolean suppliedNamespacePrefixes = parserFeatures.get(NAMESPACE_PREFIXES_PROPERTY);
            if(suppliedNamespacePrefixes != null)
            {
                namespacePrefixes = suppliedNamespacePrefixes.booleanValue();
            }
    
            final Boolean suppliedValidation = parserFeatures.get(VALIDATION_PROPERTY);
            if(suppliedValidation != null)
            {
                validation = suppliedValidation.booleanValue();
            }
    
            final Boolean suppliedSchemaValidation = parserFeatures.get(SCHEMA_VALIDATION_PROPERTY);
            if(suppliedSchemaValidation!= null)
            {
                schemaValidation = suppliedSchemaValidation.booleanValue();
            }
        }

        // Set up and return the parser
        // ... Which properties, then, were supplied?
        try
        {
            // An empty string sets no external schema locations.
            parser.setProperty(EXTERNAL_SCHEMALOCATION_PROPERTY_ID, externalSchemaLocations);
        }
        catch(SAXException e)
        {
            log.warning("Parser does not support property (" + EXTERNAL_SCHEMALOCATION_PROPERTY_ID + ")");
        }
        
        // ... Which grammar pool should we use?
        try
        {
            // Parsers with the same key share a pool, so a schema loaded once is reused by later
            // parses.
            parser.setProperty(GRAMMAR_POOL_PROPERTY_ID, GRAMMAR_POOL_MAP.getXMLGrammarPool(grammarPoolKey));
        }
        catch(SAXException e)
        {
            log.warning("Parser does not support property (" + GRAMMAR_POOL_PROPERTY_ID + ")");
        }
        
        // ... Which namespace properties are set?
        try
        {
            // Namespace awareness is always on, whatever the parameters say.
            parser.setFeature(NAMESPACES_FEATURE_ID, true);
        }
        catch (SAXException e)
        {
            log.warning("Parser does not support feature (" + 
                NAMESPACES_FEATURE_ID + ")");
        }

        try
        {
            parser.setFeature(NAMESPACE_PREFIXES_FEATURE_ID, namespacePrefixes);
        }
        catch (SAXException e)
        {
            log.warning("Parser does not support feature (" + 
                NAMESPACE_PREFIXES_FEATURE_ID + ")");
        }
        
        // ... Which validation properties are set?
        try
        {
            // A feature the reader rejects only logs a warning. The reader is still returned with
            // that feature unchanged.
            parser.setFeature(VALIDATION_FEATURE_ID, validation);
        }
        catch (SAXException e)
        {
            log.warning("Parser does not support feature (" + 
                VALIDATION_FEATURE_ID + ")");
        }
        
        try
        {
            parser.setFeature(SCHEMA_VALIDATION_FEATURE_ID, schemaValidation);
        }
        catch (SAXNotRecognizedException e)
        {
            log.warning("Parser does not support feature (" + 
                SCHEMA_VALIDATION_FEATURE_ID + ")");
        }
        catch (SAXNotSupportedException e)
        {
            log.warning("Parser does not support feature (" + 
                SCHEMA_VALIDATION_FEATURE_ID + ")");
        }

        // Schema full checking is always turned off; the caller cannot change this.
        try
        {
            parser.setFeature(SCHEMA_FULL_CHECKING_FEATURE_ID, false);
        }
        catch (SAXNotRecognizedException e)
        {
            log.warning("Parser does not support feature (" + 
                SCHEMA_FULL_CHECKING_FEATURE_ID + ")");
        }  
        
        catch (SAXNotSupportedException e)
        {
            log.warning("Parser does not support feature (" + 
                SCHEMA_FULL_CHECKING_FEATURE_ID + ")");
        }

        // Dynamic validation is always turned off; the caller cannot change this.
        try
        {
            parser.setFeature(DYNAMIC_VALIDATION_FEATURE_ID, false);
        }
        catch (SAXNotRecognizedException e)
        {
            log.warning("Parser does not support feature (" + 
                DYNAMIC_VALIDATION_FEATURE_ID + ")");
        }  
        catch (SAXNotSupportedException e)
        {
            log.warning("Parser does not support feature (" + 
                DYNAMIC_VALIDATION_FEATURE_ID + ")");
        }

        // External entities are never resolved; the caller cannot change this.
        try
        {
            parser.setFeature(EXTERNAL_GENERAL_ENTITIES_FEATURE_ID, false);
        }
        catch (SAXException e)
        {
            log.warning("Parser does not support feature (" + 
                EXTERNAL_GENERAL_ENTITIES_FEATURE_ID + ")");
        }

        try
        {
            parser.setFeature(EXTERNAL_PARAMETER_ENTITIES_FEATURE_ID, false);
        }
        catch (SAXException e)
        {
            log.warning("Parser does not support feature (" + 
                EXTERNAL_PARAMETER_ENTITIES_FEATURE_ID + ")");
        }
        return parser;
    }
    
    /**
     * Gives the reader back to the pool. It may later be handed out again by makeParser.
     */
    public static void release(XMLReader parser)
    {
        readerPool.release(parser);
    }
    
    ///////////////////////
    //  Private methods
    ///////////////////////

    
    /**
     * Constructs a string representing the external schemalocations. 
     * <br>e.g.  <code>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;schema1 schema1 schema2 schema2 ...</code>
     * @param entityResolutionTable
     * @return The String representing the external schema locations
     */
    private static String prepareSchemaLocations(final String entityResolutionTable[][])
    {
        // Only the first column of each row is read, so every row needs at least one element.
        final String[] schemas = new String[entityResolutionTable.length];
        for(int i=0; i<entityResolutionTable.length; i++)
        {
            final String[] entry =  entityResolutionTable[i];
            schemas[i] = entry[0];
        }
        String externalSchemaLocations = "";
        // Each schema is listed as both namespace and location in the external-schemaLocation pair
        // format. For rows starting "a.xsd" and "b.xsd" the result is "a.xsd a.xsd b.xsd b.xsd ".
        // An empty table gives "".
        for(final String schema : schemas)
        {
            externalSchemaLocations += schema + " " + schema + " ";
        }
        return externalSchemaLocations;
    }
}
