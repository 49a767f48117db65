package com.jallevel.docValidator;

/**
 * Wraps any exception thrown during a validation run.
 */
public class ValidationException extends Exception {
	private static final long serialVersionUID = 1L;

	public ValidationException(Throwable cause) {
		super(cause);
	}
}
