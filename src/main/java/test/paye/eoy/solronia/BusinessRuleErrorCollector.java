/*
 * Collector that reports whether an error with a given rule name and sub code was collected. Each
 * error examined before a match must be a BusinessRuleError, or the cast throws.
 */
package test.paye.eoy.solronia;

import solronia.BusinessRule;
import solronia.BusinessRuleError;

import processingError.SimpleErrorCollector;

public class BusinessRuleErrorCollector extends SimpleErrorCollector {
	public boolean contains(BusinessRule rule, String subCode) {
		boolean contains = false;
		for (int i = 0; i < getErrors().size(); i++) {
			BusinessRuleError error = (BusinessRuleError) (getErrors().get(i));
			if (error.getRuleName().equals(rule.getName()) && error.getSubCode().equals(subCode)) {
				contains = true;
				break;
			}
		}
		return contains;
	}
}
