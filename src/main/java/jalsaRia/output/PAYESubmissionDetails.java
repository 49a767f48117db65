/*
 * Declares one accessor that returns the submission type as a string.
 */
package jalsaRia.output;

public interface PAYESubmissionDetails {
    String getSubmissionType();
}
