/*
 * Only this class can construct it, and it builds two constants, ACCEPTED and REJECTED, whose
 * toString returns their status word.
 */
package paye.eoy.validator;

import java.io.Serializable;

public class SubmissionStatus implements Serializable
{
	
	public static final SubmissionStatus ACCEPTED = new SubmissionStatus("Accepted");
	public static final SubmissionStatus REJECTED = new SubmissionStatus("Rejected");
	
	private final String value;
	
	private SubmissionStatus(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		return value;
	}
}
