package com.jallevel.docValidator;

import solronia.BusinessRule;
import solronia.ElementProcessor;

import java.util.List;

/**
 * Supports XML validation on a number of levels.  The base support exposed
 * here is bound to a DocumentValidatorController instance, but the controller
 * has a broader interface.  Its interface exposes the inner workings of
 * the DocumentValidator.  DocumentValidator instances should expose safe 
 * features to the user.
 *
 */
public interface DocumentValidatorImplementor {

  /** 
   * Returns params for the current validation operation.
   * These params should not be modified by implementors.
   */
  ValidationParams getParams();
  
  /** 
   * Returns delegate for the current validation operation.
   */
  PostValidationDelegate getDelegate();
  
  /** 
   * Sets delegate for the current validation operation.
   */
  void setDelegate(PostValidationDelegate delegate);
  
  /**
   * For implementors -- adds high-level business rule(s).
   */   
  void addBusinessRules(String basePackageName);
  
  /**
   * For implementors -- adds high-level business rules.
   */   
  void addBusinessRules(List<BusinessRule> rules);
  
  /**
   * For implementors -- adds a high-level business rule.
   */   
  void addBusinessRule(BusinessRule rule);
  
  /**
   * For implementors -- adds a low-level element processor.
   */   
  void addElementProcessor(ElementProcessor processor);
  
}
