/*
 * Returns a new validator implementation on each call; no instance is shared.
 */
package seldenia;

public class SubmissionValidatorFactory {
	public final static SubmissionValidator getInstance() {
		return new SubmissionValidatorImpl();
	}
}
