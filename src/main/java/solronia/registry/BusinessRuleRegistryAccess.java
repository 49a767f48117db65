/*
 * Narrow view of the registry given to each registered business rule, letting it add further rules
 * or detach its own value and event bindings.
 */
package solronia.registry;

import solronia.BusinessRule;

import xmldoc.DocumentEventType;
import xmldoc.ElementReference;

public interface BusinessRuleRegistryAccess
{
	public void registerBusinessRule(BusinessRule rule);
	public void removeElementValueBinding(
		Object boundObject,
		ElementReference elementRef,
		String boundTo);
	public void removeDocumentEventBinding(
			Object boundObject,
			ElementReference elementRef,
			String boundTo,
			DocumentEventType eventType);

}
