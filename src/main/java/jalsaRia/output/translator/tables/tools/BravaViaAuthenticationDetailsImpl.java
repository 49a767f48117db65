package jalsaRia.output.translator.tables.tools;

/**
 * Immutable holder. Every field is final and set only in the constructor.
 */
public class BravaViaAuthenticationDetailsImpl implements BravaViaAuthenticationDetails {
    private final String senderID;
    private final String senderValue;
    private final String taxOfficeReference;
    private final String taxOfficeNumber;
    private final String vendorID;
    private final String email;

    /**
     * A minimal &quot;known to be OK&quot;/&quot;bare bones&quot; constructor.
     * @param senderID The sender ID.
     * @param senderValue The sender value.
     * @param taxOfficeNumber The tax office number.
     * @param taxOfficeReference The tax office reference.
     * @param vendorID The Vendor ID.
     * @param email The email address.
     */
    public BravaViaAuthenticationDetailsImpl(final String senderID,
                                            final String senderValue,
                                            final String taxOfficeNumber,
                                            final String taxOfficeReference,
                                            final String vendorID,
                                            final String email) {
        super();
        this.senderID = senderID;
        this.senderValue = senderValue;
        // The parameters take the tax office number before the reference, the reverse of the field
        // declaration order. Callers must follow the parameter order.
        this.taxOfficeNumber = taxOfficeNumber;
        this.taxOfficeReference = taxOfficeReference;
        this.vendorID = vendorID;
        // No argument is checked, so any value, including null, is stored and later returned
        // unchanged by its getter.
        this.email = email;
    }

    /**
     * Gets the sender ID.
     * @return The sender ID.
     */
    @Override
    public String getSenderID() {
        return senderID;
    }

    /**
     * Gets the sender value.
     * @return the Sender Value, i.e., the Password.
     */
    @Override
    public String getSenderValue() {
        // Returns the sender value exactly as it was passed to the constructor.
        return senderValue;
    }

    /**
     * Gets the tax office number, which is usually the first part of the sender ID and so should match it.
     * @return The tax office number.
     */
    @Override
    public String getTaxOfficeNumber() {
        return taxOfficeNumber;
    }

    /**
     * Gets the tax office reference, which is usually the second part of the sender ID and so should match it.
     * @return The tax office reference.
     */
    @Override
    public String getTaxOfficeReference() {
        return taxOfficeReference;
    }

    /**
     * Gets the vendor ID of the software that &quot;talks&quot; the BravaVia messages.
     * @return The vendor ID.
     */
    @Override
    public String getVendorID() {
        return vendorID;
    }

    /**
     * Gets the email address of the user.
     * @return The email address.
     */
    @Override
    public String getEmail() {
        return email;
    }
}
