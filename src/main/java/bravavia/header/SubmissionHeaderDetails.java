package bravavia.header;

/**
 * BravaVia Envelope header info
 */
public interface SubmissionHeaderDetails extends BravaViaHeaderDetails {

  /**
   * Get submission type. (Part of MessageDetails/Function.)
   * 
   * @return Submission type.
   */
  String getSubmissionType();

  /**
   * Check if message is a test message. (Part of MessageDetails/TestMessage.)
   * 
   * @return <var>True</var> if the result should be a test message;
   *         <var>false</var> otherwise.
   */
  boolean isTestMessage();
}
