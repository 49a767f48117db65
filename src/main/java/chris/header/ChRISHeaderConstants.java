package chris.header;

/**
 * Utility declarations for work with ChRIS Header.
 */
public interface ChRISHeaderConstants {
  
  /**
   * Must stay equal to the namespace literal in the filter and the resolution table.
   */
  final static String NAMESPACE_CHRIS_ENVELOPE = 
    "http://www.hmrc.gov.uk/ChRIS/Envelope/2";

}
