package jalsaRia.output;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters which configure the ERIC Response generation, falling into two broad categories.
 *
 * 1. Parameters which configure behaviour, mainly in the EricErrorResponseGenerator 2. Parameters which act as metadata on the
 * response, used by many of the output generator classes
 *
 */
public class JalsaRiaParams
{
    /**
     * Value of the maximum number of errors to report meaning there is no limit.
     */
    public static final int NO_ERROR_LIMIT = -1;

    /**
     * Created on the first setAttribute and null until then.
     */
    private Map<String, Object> attributes;

    /**
     * Defaults to NO_ERROR_LIMIT; any value set is stored without range checks.
     */
    private int maxErrorsToReport = NO_ERROR_LIMIT;

    /**
     * The message to be specified in CM-RESPONSE/ErrorResponse/RuleGroup/Rule/Message. Defaults to the standard ER failure
     * message: "Your submission failed due to business validation errors. Please see below for details."
     */
    private String failureMessage = "Your submission failed due to business validation errors. Please see below for details.";

    /**
     * The name of the application supplying the response is specified in the "IR-ERSS" format thus:
     * "&lt;raisedBy&gt;IR-ERSS&lt;/raisedBy&gt;"
     */
    private String raisedBy = "IR-ERSS";

    /**
     * The name of the application supplying the response when using BravaVia is specified in the "Department" format thus:
     * "&lt;raisedBy&gt;Department&lt;/raisedBy&gt;"
     */
    private String bravaViaRaisedBy = "Department";

    /** Indicates whether or not to output extra detail (details not given by ER) in the data part of the errorResponse. */
    private boolean outputExtraDetails = true;

    /** Indicates whether or not to output QS-3 discrepancy data the errorResponse. */
    private boolean outputQS3Discrepancy = false;

    /**
     * Defines the namespace URL of this environment. For example, "http://www.bravavia.gov.uk/CM/errorresponse".
     */
    private String namespaceURL;

    /** Indicates whether or not to include QS-specific keys in the data part of the errorResponse. */
    private boolean includeKeys = false;

    /** Indicates whether or not the errors should be sorted during the output stage */
    private boolean sortErrorsEnabled = false;

    /**
     * Optionally specify the version of the Gateway Header Envelope that is used. Normally the envelope version is determined by
     * the Response Generator according to the Class used. Only acceptable values are 1.0 or 2.0
     */
    private String overrideGatewayEnvelopeVersion = null;

    /**
     * Optionally specify the Message Class used.
     */
    private String overrideMessageClass = null;

    /** Whether BravaVia errors are required (if any). Some BravaVia errors we may not want reported. */
    private boolean areBravaViaErrorsRequired = true;

    /**
     * Indicates whether or not to output error count in the data part of the errorResponse. By default this is set to true which
     * means the field will still be populated.
     */
    private boolean outputErrorCount = true;

    /**
     * Force dynamic classCollection regardless of Rules design.
     */
    private boolean forceDynamicClassCollection = false;

    /**
     * Indicates whether or not to generate BravaVia Envelope.
     */
    private boolean generateBravaViaEnvelope = true;

    /**
     * failureMessage, namespaceURL and outputQS3Discrepancy are not listed here; attributes prints
     * as "null" until an attribute is set.
     */
    @Override
    public String toString()
    {
        String s = "JalsaRiaParams [";
        s += "attributes=" + attributes;
        s += ", ";
        s += "maxErrorsToReport=" + maxErrorsToReport;
        s += ", ";
        s += "raisedBy=" + raisedBy;
        s += ", ";
        s += "bravaViaRaisedBy=" + bravaViaRaisedBy;
        s += ", ";
        s += "outputExtraDetails=" + outputExtraDetails;
        s += ", ";
        s += "includeKeys=" + includeKeys;
        s += ", ";
        s += "sortErrorsEnabled=" + sortErrorsEnabled;
        s += ", ";
        s += "overrideGatewayEnvelopeVersion=" + overrideGatewayEnvelopeVersion;
        s += ", ";
        s += "overrideMessageClass=" + overrideMessageClass;
        s += ", ";
        s += "areBravaViaErrorsRequired=" + areBravaViaErrorsRequired;
        s += ", ";
        s += "outputErrorCount=" + outputErrorCount;
        s += ", ";
        s += "forceDynamicClassCollection=" + forceDynamicClassCollection;
        s += ", ";
        s += "generateBravaViaEnvelope=" + generateBravaViaEnvelope;
        s += "]";

        return s;
    }

    /**
     * Whether BravaVia errors are required (if any). Some BravaVia errors we may not want reported. Defaults to true.
     *
     * @return BravaVia errors are required.
     */
    public boolean areBravaViaErrorsRequired()
    {
        // Defaults to true.
        return areBravaViaErrorsRequired;
    }

    /**
     * Sets whether BravaVia errors are required (if any). Some BravaVia errors we may not want reported.
     *
     * @param areBravaViaErrorsRequired BravaVia errors are required.
     */
    public void setAreBravaViaErrorsRequired(boolean areBravaViaErrorsRequired)
    {
        this.areBravaViaErrorsRequired = areBravaViaErrorsRequired;
    }

    /**
     * Get the maximum number of errors to report
     *
     * @return maxErrorsToReport The maximum number of errors to report, or -1 of there is no limit.
     */
    public int getMaxErrorsToReport()
    {
        return maxErrorsToReport;
    }

    /**
     * Set the maximum number of errors to report
     *
     * @param errorLimit The max number of errors to report to the client
     */
    public void setMaxErrorsToReport(int errorLimit)
    {
        // Stored as given; pass NO_ERROR_LIMIT for no limit.
        this.maxErrorsToReport = errorLimit;
    }

    /**
     * Gets the flag indicating whether or not to output the extra details node on the errorResponse.
     *
     * @return The output details flag.
     */
    public boolean getOutputExtraDetails()
    {
        // Defaults to true.
        return outputExtraDetails;
    }

    /**
     * Sets the flag indicating whether or not to output the extra details node on the errorResponse.
     *
     * @param outputExtraDetails The new value for output details flag.
     */
    public void setOutputExtraDetails(boolean outputExtraDetails)
    {
        this.outputExtraDetails = outputExtraDetails;
    }

    /**
     * Gets the failure message.
     *
     * @return The failure message.
     */
    public String getFailureMessage()
    {
        // Defaults to the standard business validation failure message.
        return failureMessage;
    }

    /**
     * Sets the failure message.
     *
     * @param failureMessage The new failure message.
     */
    public void setFailureMessage(String failureMessage)
    {
        // Stored as given; null is not rejected.
        this.failureMessage = failureMessage;
    }

    /**
     * Gets the value of the &lt;RaisedBy&gt; element.
     *
     * @return The value of the &lt;RaisedBy&gt; element.
     */
    public String getRaisedBy()
    {
        // Defaults to "IR-ERSS".
        return raisedBy;
    }

    /**
     * Sets the value of the &lt;RaisedBy&gt; element.
     *
     * @param raisedBy The new &lt;RaisedBy&gt; element value.
     */
    public void setRaisedBy(String raisedBy)
    {
        this.raisedBy = raisedBy;
    }

    /**
     * Gets the namespace URL.
     *
     * @return The namespace URL.
     */
    public String getNamespaceURL()
    {
        // Null until set; there is no default.
        return namespaceURL;
    }

    /**
     * Sets the namespace URL - something like http://www.bravavia.gov.uk/CM/errorresponse.
     *
     * @param namespaceURL The new namespace URL.
     */
    public void setNamespaceURL(String namespaceURL)
    {
        this.namespaceURL = namespaceURL;
    }

    /**
     * Returns true if the additional DataItems should be included in the ERR output.
     *
     * @return includeKeys flag
     */
    public boolean includeKeys()
    {
        // Defaults to false.
        return includeKeys;
    }

    /**
     * Set the flag to indicate if the key bindings should be added into the ERR output.
     *
     * @param includeKeys flag
     */
    public void setIncludeKeys(boolean includeKeys)
    {
        this.includeKeys = includeKeys;
    }

    /**
     * Optionally specify the version of the Gateway Header Envelope that is used. Normally the envelope version is determined by
     * the Response Generator according to the Class used. Only acceptable values are 1.0 or 2.0
     *
     * @param overrideGatewayEnvelopeVersion
     */
    public void setOverrideGatewayEnvelopeVersion(String overrideGatewayEnvelopeVersion)
    {
        // Only the exact strings "1.0" and "2.0" are accepted; null, "1" or "2.00" throw
        // IllegalArgumentException and the previous value stays. Once set, the override cannot be
        // cleared back to null through this setter.
        if ("1.0".equals(overrideGatewayEnvelopeVersion) || "2.0".equals(overrideGatewayEnvelopeVersion))
        {
            this.overrideGatewayEnvelopeVersion = overrideGatewayEnvelopeVersion;
        }
        else
        {
            throw new IllegalArgumentException("Only envelope versions of 1.0 or 2.0 are acceptable");
        }
    }

    /**
     * Gets the version of the Gateway Header Envelope that will be used.
     *
     * @return The version of the Gateway Header Envelope that will be used.
     */
    public String getOverrideGatewayEnvelopeVersion()
    {
        // Null when no override has been set.
        return overrideGatewayEnvelopeVersion;
    }

    /**
     * This gets the override message class value.
     *
     * @return The override message class value.
     */
    public String getOverrideMessageClass()
    {
        // Null unless set; the setter accepts any value, including null.
        return overrideMessageClass;
    }

    /**
     * This sets the override message class value.
     *
     * @param overrideMessageClass The override message class value.
     */
    public void setOverrideMessageClass(String overrideMessageClass)
    {
        this.overrideMessageClass = overrideMessageClass;
    }

    /**
     * This gets whether or not the response should be sorted before generating the output.
     *
     * @return The flag indicating sorting.
     */
    public boolean isSortErrorsEnabled()
    {
        // Defaults to false; when true, EricErrorResponseGenerator reorders the errors before
        // output.
        return sortErrorsEnabled;
    }

    /**
     * This sets whether or not the response should be sorted before generating the output.
     *
     * @param sortErrorsEnabled The new value for the sort flag.
     */
    public void setSortErrorsEnabled(boolean sortErrorsEnabled)
    {
        this.sortErrorsEnabled = sortErrorsEnabled;
    }

    /**
     * Gets the name of the application supplying the response when using BravaVia is specified in the "Department" format thus:
     * "&lt;raisedBy&gt;Department&lt;/raisedBy&gt;"
     *
     * @return The raisedBy element value.
     */
    public String getBravaViaRaisedBy()
    {
        // Defaults to "Department".
        return bravaViaRaisedBy;
    }

    /**
     * Sets the name of the application supplying the response when using BravaVia is specified in the "Department" format thus:
     * "&lt;raisedBy&gt;Department&lt;/raisedBy&gt;"
     *
     * @param bravaViaRaisedBy The raisedBy element value.
     */
    public void setBravaViaRaisedBy(String bravaViaRaisedBy)
    {
        this.bravaViaRaisedBy = bravaViaRaisedBy;
    }

    /**
     * Gets the attribute with the name specified.
     *
     * @param name The attribute name.
     * @return The attribute with the name provided.
     */
    public Object getAttribute(String name)
    {
        // Before the first setAttribute, every name reads as null.
        if (attributes == null)
        {
            return null;
        }

        // A name mapped to null and an absent name both return null.
        return attributes.get(name);
    }

    /**
     * Sets an attribute in the global environment so that it can be retrieved by any of the other components in the configured
     * response generator.
     *
     * @param name The name of this attribute.
     * @param value The value of this attribute.
     */
    public void setAttribute(String name, Object value)
    {
        if (attributes == null)
        {
            // Created lazily, so params that never set an attribute carry no map.
            attributes = new HashMap<String, Object>();
        }

        // A later value for the same name replaces the earlier one.
        attributes.put(name, value);
    }

    /**
     * Gets whether the error count should be output on the errorResponse.
     *
     * @return The output error count flag.
     */
    public boolean outputErrorCount()
    {
        // Defaults to true.
        return outputErrorCount;
    }

    /**
     * Sets whether the error count should be output on the errorResponse.
     *
     * @param outputErrorCount A new value for output error count.
     */
    public void setOutputErrorCount(boolean outputErrorCount)
    {
        this.outputErrorCount = outputErrorCount;
    }

    /**
     * Force dynamic classCollection regardless of Rules design.
     */
    public boolean getForceDynamicClassCollection()
    {
        // Defaults to false.
        return forceDynamicClassCollection;
    }

    /**
     * Force dynamic classCollection regardless of Rules design.
     *
     * @param forceDynamicClassCollection dynamic classCollection
     */
    public void setForceDynamicClassCollection(boolean forceDynamicClassCollection)
    {
        this.forceDynamicClassCollection = forceDynamicClassCollection;
    }

    /**
     * Indicates whether or not to generate BravaVia Envelope.
     *
     * @return BravaVia Envelope generation flag (true if the BravaVia envelope should be generated).
     */
    public boolean getGenerateBravaViaEnvelope()
    {
        // Defaults to true.
        return generateBravaViaEnvelope;
    }

    /**
     * Sets whether or not to generate BravaVia Envelope. (true if the BravaVia envelope should be generated).
     *
     * @param generateBravaViaEnvelope Flag indicating whether or not to generate BravaVia Envelope.
     */
    public void setGenerateBravaViaEnvelope(boolean generateBravaViaEnvelope)
    {
        this.generateBravaViaEnvelope = generateBravaViaEnvelope;
    }

    /**
     * Sets whether or not to output QS-3 discrepancy data on the errorResponse.
     *
     * @param outputQS3Discrepancy A new value for output QS-3 discrepancy data.
     */
    public void setOutputQS3Discrepancy(boolean outputQS3Discrepancy)
    {
        this.outputQS3Discrepancy = outputQS3Discrepancy;
    }

    /**
     * Gets whether or not to output QS-3 discrepancy data on the errorResponse.
     *
     * @return The telling you if you're interested in the QS-3 discrepacny data.
     */
    public boolean getOutputQS3Discrepancy()
    {
        // Defaults to false.
        return outputQS3Discrepancy;
    }
}
