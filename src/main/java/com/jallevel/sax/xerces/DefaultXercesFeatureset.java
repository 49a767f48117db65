package com.jallevel.sax.xerces;

/**
 * It is assumed that parsers will always be Xerces.
 * 
 * This interface is purely to enumerate the features and
 * their default values.
 */
public interface DefaultXercesFeatureset {
    /** Namespace support: http://xml.org/sax/features/namespaces */
    public static final String NAMESPACES_FEATURE_ID =
        "http://xml.org/sax/features/namespaces";

    /** Namespace prefixes: http://xml.org/sax/features/namespace-prefixes */
    public static final String NAMESPACE_PREFIXES_FEATURE_ID =
        "http://xml.org/sax/features/namespace-prefixes";

    /** DTD validation: http://xml.org/sax/features/validation */
    public static final String VALIDATION_FEATURE_ID =
        "http://xml.org/sax/features/validation";

    /** Schema validation: http://apache.org/xml/features/validation/schema */
    public static final String SCHEMA_VALIDATION_FEATURE_ID =
        "http://apache.org/xml/features/validation/schema";

    /** Schema full checking: http://apache.org/xml/features/validation/schema-full-checking */
    public static final String SCHEMA_FULL_CHECKING_FEATURE_ID =
        "http://apache.org/xml/features/validation/schema-full-checking";

    /** Dynamic validation: http://apache.org/xml/features/validation/dynamic */
    public static final String DYNAMIC_VALIDATION_FEATURE_ID =
        "http://apache.org/xml/features/validation/dynamic";

    /**
     * External schema location.
     * Maps namespace URNs to XML Schema xsd files, if the root element is
     * namespace-aware.
     */
    public static final String EXTERNAL_SCHEMALOCATION_PROPERTY_ID = 
    "http://apache.org/xml/properties/schema/external-schemaLocation";

    /** Grammar pool: http://apache.org/xml/properties/internal/grammar-pool */
    public static final String GRAMMAR_POOL_PROPERTY_ID =
        "http://apache.org/xml/properties/internal/grammar-pool";

    /** Constants: SAX2 default values for namespace and validation support. */
    public static final int DEFAULT_REPETITION= 1;
    /**
     * XercesParserMaker starts from these values and only changes prefixes, validation and schema
     * validation. It sets namespaces on regardless.
     */
    public static final boolean DEFAULT_NAMESPACES = true;
    public static final boolean DEFAULT_NAMESPACE_PREFIXES = true;
    /**
     * DTD and schema validation are on by default. makeParser turns both off when the parameters
     * do not ask for schema validation.
     */
    public static final boolean DEFAULT_VALIDATION = true;
    public static final boolean DEFAULT_SCHEMA_VALIDATION = true;

    /**
     * Full checking and dynamic validation default to off. makeParser always sets both off.
     */
    public static final boolean DEFAULT_SCHEMA_FULL_CHECKING = false;
    
    public static final boolean DEFAULT_DYNAMIC_VALIDATION = false;
    public static final boolean DEFAULT_MEMORY_USAGE = false;
    public static final boolean DEFAULT_TAGGINESS = false;

    /**
     * The standard JAXP property name and value for choosing W3C XML Schema as the schema
     * language.
     */
    public static final String JAXP_SCHEMA_LANGUAGE =
        "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
    public static final String W3C_XML_SCHEMA =
        "http://www.w3.org/2001/XMLSchema";

    /** The Xerces SAX parser. */
    public static final String DEFAULT_PARSER_NAME = 
        "org.apache.xerces.parsers.SAXParser";
}
