package solronia.registry;

import solronia.BusinessRule;
import solronia.ElementProcessor;
import solronia.binding.ElementBinding;

import xmldoc.DocumentEventReceiver;

/**
 * Receives parsing events and routes them to the registered rules, element processors, namespace
 * handlers and value bindings.
 */
public interface BusinessRuleRegistry extends DocumentEventReceiver
{
	void registerBusinessRule(BusinessRule businessRule);
	void registerElementProcessor(ElementProcessor elementProcessor);
	void registerNamespaceHandler(NamespaceHandler namespaceHandler);

	/**
	 * Registers an additional element value binding, which receives the
	 * element's start, text and end notifications.
	 */
	void registerValueBinding(ElementBinding elementValueBinding);
}
