package bravavia.header;

/**
 * Convenient class that holds tables for BravaVia Envelope schema documents.
 */
public class GatewayEnvelopeEntityResolutionTable {
  private static final String[] CORE_IRD = { "http://www.inlandrevenue.gov.uk/schemas/core-v2-0.xsd", "/core-v2-0.xsd" };
  private static final String[] CORE_HMRC = { "http://www.hmrc.gov.uk/schemas/core-v2-0.xsd", "/core-v2-0.xsd" };
  /**
   * Each row maps a schema location or namespace to a classpath resource; both core locations
   * resolve to the same file.
   */
  private static final String[][] TABLE_V2 = { CORE_IRD, CORE_HMRC, { "http://www.bravavia.gov.uk/CM/envelope", "/envelope-v2-0a.xsd" } };

  /**
   * Get entity resolution table.
   * 
   * @return Latest version of entity resolution table.
   */
  public static String[][] getEntityResolutionTable() {
    return TABLE_V2;
  }
}
