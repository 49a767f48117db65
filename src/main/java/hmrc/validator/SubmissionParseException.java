/*
 * Checked exception that wraps another exception as its cause.
 */
package hmrc.validator;

public class SubmissionParseException extends Exception {

    public SubmissionParseException(Exception e) {
        super(e);
    }
}
