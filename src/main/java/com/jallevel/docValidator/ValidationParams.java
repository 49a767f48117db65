package com.jallevel.docValidator;

import solronia.params.SolroniaParams;

import com.jallevel.logging.LoggingParams;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import xmldoc.ParserParams;

/**
 * Base implementation for parameters supplied to a validation run.
 */
public abstract class ValidationParams
    implements Cloneable
{

  /**
   * The class has no abstract methods but must still be subclassed; validate uses an anonymous
   * subclass when no params are given.
   */
  private Map<Object, Object> parserFeatures = new HashMap<Object, Object>();
  private Map<String, Object> attributes = new HashMap<String, Object>();
  private LoggingParams loggingParams = new LoggingParams();

  /**
   * Can be set to facilitate testing.
   */
  private Date currentDate;
  
  private ParserParams parserParams = new ParserParams();
  private SolroniaParams bizruleParams = new SolroniaParams();
  private boolean includePrefixesInXPaths = true;
  private boolean outputDeveloperMessages = true;
  private boolean reportErrorLimitExceeded = true;
  private boolean suppressSchemaLocationHintErrors = false;
  
  /**
   * Default error limit, passed to the error collector as it stands.
   */
  private int maxErrors = 100000;

  /**
   * Nested params are cloned and the maps are copied one level deep. currentDate and the map
   * values remain shared with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    ValidationParams clone = (ValidationParams) super.clone();
    clone.loggingParams = (LoggingParams) this.loggingParams.clone();
    clone.parserParams = (ParserParams) this.parserParams.clone();
    clone.bizruleParams = (SolroniaParams) this.bizruleParams.clone();
    clone.parserFeatures = new HashMap<Object, Object>(this.parserFeatures);
    clone.attributes = new HashMap<String, Object>(this.attributes);
    return clone;
  }

  @Override
  public String toString() {
    String s = "ValidationParams[";
    // A null date prints as "now", meaning the system date is used.
    s += "currentDate=" + (currentDate != null? currentDate.toString() : "now");
    s += ", ";
    s += "includePrefixesInXPaths=" + includePrefixesInXPaths;
    s += ", ";
    s += "outputDeveloperMessages=" + outputDeveloperMessages;
    s += ", ";
    s += "reportErrorLimitExceeded=" + reportErrorLimitExceeded;
    s += ", ";
    s += "maxErrors=" + maxErrors;
    s += ", ";
    s += "attributes=" + attributes;
    s += ", ";
    s += "parserFeatures=" + parserFeatures;
    s += ",\n";
    s += "loggingParams=" + loggingParams;
    s += ",\n";
    s += "parserParams=" + parserParams;
    s += ",\n";
    s += "bizruleParams=" + bizruleParams;
    s += "]";

    return s;
  }
  
  /**
   * Key used when creating the parser; defaults to the fully qualified class name.
   * @return class name
   */
  protected Object getVariant() {
	// Passed as the grammar pool key when the parser is created. For default params this gives
	// "com.jallevel.docValidator.DocumentValidatorImpl$1".
	return this.getClass().getName();
  }
  
  /**
   * Returns parser features to be applied to the parser.
   * @return the parserFeatures
   */
  public Map<Object, Object> getParserFeatures() {
    // This is the live map, so changes to it alter these params.
    return this.parserFeatures;
  }

  /**
   * Adds a parser feature to be passed to the parser.
   */
  public void addParserFeature(
      Object key,
      Object value)
  {
    this.parserFeatures.put(key, value);
  }
  
  /**
   * Replaces the parser feature map with a copy of the supplied map.
   * @deprecated use addParserFeature
   */
  @Deprecated
  public void setParserFeatures(Map<?, ?> parserFeatures) {
    // Copied so that later changes to the caller's map do not reach these params.
    this.parserFeatures = new HashMap<Object, Object>( parserFeatures);
  }


  /**
   * Returns a named attribute.
   * If no attribute matches the name, then null is returned.
   */
  public Object getAttribute(String name) {
    return this.attributes.get(name);
  }

  /**
   * Add a named attribute.
   */
  public void setAttribute(String name, Object value) {
    this.attributes.put(name, value);
  }

  /**
   * Provides information about what logging services to use.
   */
  public LoggingParams getLoggingParams() {
    return this.loggingParams;
  }

  /**
   * Sets the logging params.
   */
  public void setLoggingParams(LoggingParams loggingParams) {
    this.loggingParams = loggingParams;
  }

  /**
   * Sets the current date.  This is normally not set, but can be useful for 
   * unit testing.
   * 
   * @param currentDate can be null, but if null is passed then the system date will be used
   */
  public void setCurrentDate(Date currentDate) {
    // Null restores the system date, because CurrentDate ignores a null date.
    this.currentDate = currentDate;
  }

  /**
   * The overridden static date, if one has been specified, else
   * null is returned (producing system behaviour).
   */
  public Date getCurrentDate() {
    return this.currentDate;
  }
  
  /**
   * Returns the business rule parameters for this instance.
   */
  public SolroniaParams getBizruleParams() {
    return this.bizruleParams;
  }

  /**
   * Sets the business rule parameters for this instance.
   */
  public void setBizruleParams(SolroniaParams bizruleParams) {
    this.bizruleParams = bizruleParams;
  }

  /**
   * Returns the maximum number errors to collect and report on for
   * schema validation.
   *
   * @defaultValue 100000
   */
  public int getMaxErrors() {
    return this.maxErrors;
  }

  /**
   * Sets the maximum number errors to collect and report on for
   * schema validation.
   *
   * @param maxErrors maximum errors to collect
   */
  public void setMaxErrors(int maxErrors) {
    this.maxErrors = maxErrors;
  }

  /**
   * Returns the parser parameters for this instance.
   */
  public ParserParams getParserParams() {
    return this.parserParams;
  }

  /**
   * Sets the parser parameters for this instance.
   */
  public void setParserParams(ParserParams parserParams) {
    this.parserParams = parserParams;
  }
  
  /**
   * Returns the includePrefixesInXPaths for this instance.
   */
  public boolean getIncludePrefixesInXPaths() {
    return includePrefixesInXPaths;
  }

  /**
   * Indicates whether to return a version of the XPath that contains 
   * namespace prefixes.  
   * @defaultValue true 
   */
  public void setIncludePrefixesInXPaths(boolean includePrefixesInXPaths) {
    this.includePrefixesInXPaths = includePrefixesInXPaths;
  }

  /**
   * Indicates whether to include developer messages (in addition to user messages).
   * @defaultValue true 
   */
  public boolean getOutputDeveloperMessages() {
    return outputDeveloperMessages;
  }

  /**
   * Indicates whether to include developer messages (in addition to user messages).
   * @defaultValue true 
   */
  public void setOutputDeveloperMessages(boolean outputDeveloperMessages) {
    this.outputDeveloperMessages = outputDeveloperMessages;
  }

  /**
   * When true, exceeding the error limit adds one extra error with subcode 5012.
   */
  public boolean getReportErrorLimitExceeded() {
    return reportErrorLimitExceeded;
  }

  /**
   * Whether to report that the error limit number of errors was exceeded.
   * @defaultValue true
   */
  public void setReportErrorLimitExceeded(boolean reportErrorLimitExceeded) {
    this.reportErrorLimitExceeded = reportErrorLimitExceeded;
  }

  /**
   * Sets the flag as to whether to filter out invalid location hints.
   */
  public void setSuppressSchemaLocationHintErrors(boolean suppressSchemaLocationHintErrors) {
    this.suppressSchemaLocationHintErrors = suppressSchemaLocationHintErrors;
  }

  /**
   * Gets the flag as to whether to filter out invalid location hints.
   */
  public boolean getSuppressSchemaLocationHintErrors() {
    return this.suppressSchemaLocationHintErrors;
  }

}
