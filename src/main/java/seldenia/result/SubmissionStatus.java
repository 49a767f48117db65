/*
 * Fixed pair of submission statuses, accepted and rejected, which only the private constructor can
 * create; toString gives their display text.
 */
package seldenia.result;

import java.io.Serializable;

public class SubmissionStatus implements Serializable {
	private final String value;

	public final static SubmissionStatus ACCEPTED = new SubmissionStatus("Accepted");
	public final static SubmissionStatus REJECTED = new SubmissionStatus("Rejected");

	private SubmissionStatus(String v) {
		value = v;
	}

	public String toString() {
		return value;
	}
}
