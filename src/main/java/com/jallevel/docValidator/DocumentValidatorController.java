/*
 * Declares what a DocumentValidator subclass uses to drive its implementation: providers and
 * entity resolvers are added first, then one validate overload runs a single document read from a
 * Reader or an InputStream.
 */
package com.jallevel.docValidator;

import java.io.InputStream;
import java.io.Reader;

import xmldoc.util.EntityResolver;

/**
 * Controller of a DocumentValidator, as seen from the 
 * user of a DocumentValidator.
 *
 */
public interface DocumentValidatorController {

  void checkOneShotUse();
  void addProvider(ValidatorProvider provider);
  void addResolver(EntityResolver resolver);

  /**
   * Both params and delegate may be null, in which case the implementation supplies defaults.
   */
  ValidationResultInterface validate(DocumentValidator validator,
                                     Reader input,
                                     ValidationParams params,
                                     PostValidationDelegate delegate)
    throws ValidationException;
  
  ValidationResultInterface validate(DocumentValidator validator,
                                     InputStream input,
                                     ValidationParams params,
                                     PostValidationDelegate delegate)
    throws ValidationException;

}
