package eric.header;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines the ERIC envelope entity resolution table.
 */
public class ERICEnvelopeEntityResolutionTable
{

    /**
     * Version 1.5.
     */
    private static final String[][] TABLE_1_5 =
    {
        { ERICHeaderConstants.NAMESPACE_ERIC_ENVELOPE, "/EricEnvelope-v1-5.xsd" },
    };

    /**
     * Version 1.4.
     */
    private static final String[][] TABLE_1_4 =
    {
        { ERICHeaderConstants.NAMESPACE_ERIC_ENVELOPE, "/EricEnvelope-v1-4.xsd" },
    };

    /**
     * Version 1.3.
     */
    private static final String[][] TABLE_1_3 =
    {
        { ERICHeaderConstants.NAMESPACE_ERIC_ENVELOPE, "/EricEnvelope-v1-3.xsd" },
    };

    /**
     * Keyed by the version strings in ERICHeaderConstants and filled once by the static block
     * below.
     */
    private static Map<String, String[][]> tableVersions = new HashMap<String, String[][]>();

    static
    {
        tableVersions.put(ERICHeaderConstants.VERSION_1_3, TABLE_1_3);
        tableVersions.put(ERICHeaderConstants.VERSION_1_4, TABLE_1_4);
        tableVersions.put(ERICHeaderConstants.VERSION_1_5, TABLE_1_5);
    }

    /**
     * Gets the entity resolution table for ERIC envelope.
     *
     * @param version The version of the ERIC schema.
     * @return The entity resolution table.
     */
    public static String[][] getEntityResolutionTable(String version)
    {
        // Unknown or null versions fall back to the 1.5 table. The shared static arrays are
        // returned, so callers must not modify them.
        String[][] table = TABLE_1_5;
        if (tableVersions.containsKey(version))
        {
            table = tableVersions.get(version);
        }
        return table;
    }
}
