/*
 * Validates submission XML read from a reader, writes error XML to a writer and returns a result;
 * it also supports interruption and reports a business rules version.
 */
package seldenia;

import com.jallevel.docValidator.ValidationException;

import java.io.Reader;
import java.io.Writer;

import seldenia.params.PAYEValidationParams;
import seldenia.result.PAYEValidationResult;

public interface SubmissionValidator {
	public PAYEValidationResult validateSubmission(Reader xmlIn, Writer xmlErrorOutput, PAYEValidationParams params)
			throws ValidationException;

	public void interrupt();

	public String getBusinessRulesVersion();
}
