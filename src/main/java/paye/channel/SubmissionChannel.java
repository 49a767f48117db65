package paye.channel;

/**
 * There are three methods for submitting PAYE data.
 * <p/>
 * Through the FBI (file by internet) website.
 * Electronically using a predetermined format.
 * Using the paper, single sheet P35 with P14 summary.
 */
public enum SubmissionChannel {
    /**
     * The first three constants match, in order, the three channels listed above. UNKNOWN covers
     * anything else.
     */
    FBI, // the file by internet service
    EDI, // the service for submitting XML return
    Paper, // the service for entering data

    // not one of the submission methods above
    UNKNOWN
}
