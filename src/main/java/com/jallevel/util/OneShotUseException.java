package com.jallevel.util;

/**
 * Throw this exception to indicate that a method is deemed only
 * for a single invocation only.
 * 
 */
public class OneShotUseException extends IllegalStateException {
	
	/**
	 * Unchecked, being an IllegalStateException, so callers need not declare it.
	 */
	public OneShotUseException(String message) {
		super(message);
	}
}
