package eric.header;

/**
 * Defines constants used by ERIC classes.
 *
 */
public interface ERICHeaderConstants
{

    /**
     * The namepsace for ERIC envelope elements.
     */
    String NAMESPACE_ERIC_ENVELOPE = "http://www.inlandrevenue.gov.uk/schemas/EricEnvelope";

    /**
     * Version 1.5.
     */
    String VERSION_1_5 = "1.5";

    /**
     * Version 1.4.
     */
    String VERSION_1_4 = "1.4";

    /**
     * Version 1.3.
     */
    String VERSION_1_3 = "1.3";
}
