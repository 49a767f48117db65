package jalsaRia.output.translator.tables.tools;

/**
 * Holds details for BravaVia authentication details.
 *
 */
public interface BravaViaAuthenticationDetails {
	/**
	 * Returns the BravaVia sender ID for the end user
	 * It would consist of (usually) their tax office and reference. 
	 * e.g. "1231232123809123".
	 * @return the sender ID.
	 */
    abstract String getSenderID();
    /**
     * Returns the BravaVia sender's value - usually a password.
     * @return The value.
     */
    abstract String getSenderValue();
    /**
     * Returns the user's tax office number. (This usually makes up the first part of the sender ID.) 
     * @return The tax office number, e.g., "123".
     */
    abstract String getTaxOfficeNumber();
    /**
     * Returns the user's tax office reference. (This usually makes up the second part of the sender ID.) 
     * @return The tax office reference, e.g., "N87123".
     */
    abstract String getTaxOfficeReference();
    /**
     * The vendor ID of the software producing the BravaVia messages.
     * @return The vendor ID.
     */
    abstract String getVendorID();
    /**
     * The email address of the sender of the BravaVia messages.
     * @return The email address.
     */
    abstract String getEmail();
}
