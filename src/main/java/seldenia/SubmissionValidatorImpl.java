package seldenia;

import com.jallevel.docValidator.ValidationException;

import java.io.Reader;
import java.io.Writer;

import paye.eoy.validator.PAYEValidator;

import seldenia.params.PAYEValidationParams;
import seldenia.result.PAYEValidationResult;

/**
 * Runs each submission through a new PAYEValidator, since a validator can be used only once.
 */
class SubmissionValidatorImpl implements SubmissionValidator {

	/** The validator of the submission under way, for interrupt(). */
	private volatile PAYEValidator validator;

	@Override
	public PAYEValidationResult validateSubmission(Reader xmlIn, Writer xmlErrorOutput, PAYEValidationParams params)
			throws ValidationException {
		validator = new PAYEValidator();
		return (PAYEValidationResult) validator.validateSubmission(xmlIn, xmlErrorOutput, params);
	}

	@Override
	public void interrupt() {
		PAYEValidator current = validator;
		if (current != null) {
			current.interrupt();
		}
	}

	@Override
	public String getBusinessRulesVersion() {
		return PAYEValidator.getBusinessRulesVersion();
	}
}
