package chris.header;

/**
 * Collects the information for locating and otherwise dealing with 
 * external entities, including schemas.
 */
public class ChRISEnvelopeEntityResolutionTable {
 
  /**
   * Each row pairs a namespace with the schema resource path that resolves it.
   */
  private final static String[][] TABLE =
    new String[][] {
      {
        "http://www.hmrc.gov.uk/ChRIS/Envelope/2",       
        "/ChRISEnvelope.xsd"
      }       
    };
  
  public static String[][] getEntityResolutionTable() {
    return TABLE;
  }

}
