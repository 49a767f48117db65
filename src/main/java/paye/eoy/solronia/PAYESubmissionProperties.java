/*
 * Holds the submission type, return type and channel of a PAYE submission, alongside whatever
 * EOYSubmissionProperties carries. The two type setters parse their string through each enum's
 * fromString; on an IllegalArgumentException they log a warning and keep the previous value, which
 * stays null if none was set.
 */
package paye.eoy.solronia;

import java.util.logging.Level;

import paye.channel.SubmissionChannel;
import paye.eoy.types.ReturnType;
import paye.eoy.types.SubmissionType;

public class PAYESubmissionProperties extends EOYSubmissionProperties {

    private SubmissionType submissionType;
    private ReturnType returnType;
    private SubmissionChannel channel;

    public PAYESubmissionProperties() {
    }

    public void setReturnType(final String returnTypeString) {

        try {
            this.returnType = ReturnType.fromString(returnTypeString);
        } catch (IllegalArgumentException e) {
            logger.log(Level.WARNING, e.getMessage(), e);
        }
    }

    public void setSubmissionType(final String submissionTypeString) {

        try {
            this.submissionType = SubmissionType.fromString(submissionTypeString);
        } catch (IllegalArgumentException e) {
            logger.log(Level.WARNING, e.getMessage(), e);
        }
    }

    public SubmissionType getSubmissionType() {
        return this.submissionType;
    }

    public ReturnType getReturnType() {
        return this.returnType;
    }

    /**
     * The channel is stored as given, with no parsing or logging.
     */
    public void setChannel(SubmissionChannel channel) {
        this.channel = channel;
    }

    public SubmissionChannel getChannel() {
        return this.channel;
    }
}
