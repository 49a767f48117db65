package com.jallevel.docValidator;

import xmldoc.util.EntityResolver;

/**
 * This interface must be implemented by classes used to plug in document
 * validation strategies.
 * @see DocumentValidatorImplementor
 */

public interface ValidatorProvider {
	/**
	 * Initialise the ValidatorProvider. The passed document validator
	 * implementor provides context in which initialisation can take place.
	 */
	public void init(DocumentValidatorImplementor implementor);

	/**
	 * Get the EntityResolver used for resolving external entities, such as when
	 * loading schemas.
	 */
	public EntityResolver getEntityResolver(ValidationParams params);

	/**
	 * Inform the ValidatorProvider that the specified namespace must be made
	 * available - schema for the namespace must be importable. It is up to this
	 * method to ensure that schema for the namespace can be loaded before
	 * the passed DocumentValidatorImplementor instance is required to validate any
	 * data.
	 */
	public void provisionNamespace(String namespace, DocumentValidatorImplementor implementor);

	/**
	 * Informs the ValidatorProvider that it can release any resources it is holding.
	 * The document validator implementor instance that was passed to the
	 * {@link #init(DocumentValidatorImplementor)} method will no longer be used.
	 */
	public void destroy();
}
