package com.jallevel.util;

/**
 * Base for objects that may be used only once: the first checkOneShotUse call marks the instance
 * used, every later call throws OneShotUseException.
 */
public abstract class OneShotUseSupport {
	private boolean used = false;

	public synchronized void checkOneShotUse() throws OneShotUseException {
		if (used) {
			throw new OneShotUseException(getOneShotUseExceptionMessage());
		}
		used = true;
	}

	protected String getOneShotUseExceptionMessage() {
		return "This instance can only be used once.";
	}
}
