/*
 * Turns parse callbacks into calls on registered business rules, element value bindings, document
 * event bindings and error bindings. Registration fills three lookups: rules by namespace URL then
 * XPath, value bindings by element reference, and event bindings by event type. While parsing,
 * startElement pushes the previous current element and notifies bindings, and elementText buffers
 * text only for bindings that want it. endElement hands that text over, fires endElement events,
 * runs the element's rules and pops the stack. startDocument and endDocument wrap the whole
 * document in a synthetic "/" element, and handleError may switch rule invocation off for the rest
 * of the run.
 */
package solronia.registry;

import solronia.BusinessRule;
import solronia.ElementProcessor;
import solronia.binding.DocumentErrorBinding;
import solronia.binding.DocumentEventBinding;
import solronia.binding.DocumentEventListener;
import solronia.binding.ElementBinding;
import solronia.binding.ElementValueListener;
import solronia.params.SolroniaParams;

import com.jallevel.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Logger;

import processingError.ProcessingErrorCollector;

import xmldoc.Attribute;
import xmldoc.DocumentError;
import xmldoc.DocumentEventType;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;
import xmldoc.sax.XPathLocator;

public class BusinessRuleRegistryImpl
	implements BusinessRuleRegistry, BusinessRuleRegistryAccess {
	private final Logger logger = LoggerFactory.getLogger("solronia.registry");

	/**
	 * Value bindings keyed by element reference; a list may hold duplicates, and a binding
	 * registered twice is notified twice.
	 */
	private final Map<ElementReference, Collection<ElementBinding>> elementBindings =
		new HashMap<ElementReference, Collection<ElementBinding>>();

	private final ErrorHandlerRegistry errorHandlerRegistry =
		new ErrorHandlerRegistry();

	private final ProcessingErrorCollector errorCollector;

	@Override
	public void registerNamespaceHandler(NamespaceHandler namespaceHandler) {
		namespaceHandlers.add(namespaceHandler);
	}

	private final List<NamespaceHandler> namespaceHandlers =
		new ArrayList<NamespaceHandler>();

	/**
	 * Rules in two levels, namespace URL then XPath, filled lazily by lookupRules, which also
	 * leaves an empty list for every element looked up during parsing.
	 */
	private final Map<String, Map<String, List<BusinessRule>>> ruleMaps =
		new HashMap<String, Map<String, List<BusinessRule>>>();

	/**
	 * Event bindings grouped by event type only; the element a binding targets is checked at
	 * dispatch time.
	 */
	private final Map<DocumentEventType, List<DocumentEventBinding>> eventBindings =
		new HashMap<DocumentEventType, List<DocumentEventBinding>>();

	/**
	 * Element being processed; null before startDocument, so the first value pushed onto the stack
	 * is null.
	 */
	private ElementReference currentElementReference;

	/**
	 * Holds the enclosing element of each open element so endElement can restore it; start and end
	 * calls must nest, or pop throws EmptyStackException.
	 */
	private final Stack<ElementReference> elementReferenceStack =
		new Stack<ElementReference>();

	public BusinessRuleRegistryImpl(
			ProcessingErrorCollector errorCollector,
			SolroniaParams params)
	{
		this.errorCollector = errorCollector;
		// Both flags are read once here; changing the params object later has no effect on this
		// registry.
		this.ignoreRulesFollowingDocumentErrors =
			params.getIgnoreBusinessRulesFollowingDocumentError();
		this.invokeRules =
			!params.getIgnoreBusinessRules();
	}

	@Override
	public void registerBusinessRule(BusinessRule rule) {
		// Add rule to rulebase as directed by its attachment points and register it as a BusinessRuleRegistryAccess
		this.initializeAttachmentPoints(rule);
		rule.setBusinessRuleRegistryAccess(this);

		// Subscribe the rule's value, event and error bindings
		this.registerElementProcessor(rule);
	}

	@Override
	public void registerElementProcessor(ElementProcessor elementProcessor) {
		initializeReferenceBindings(elementProcessor);
		initializeEventBindings(elementProcessor);
		initializeErrorBindings(elementProcessor);
		elementProcessor.setErrorCollector(errorCollector);
		elementProcessor.setXPathLocator(this.getXPathLocator());
		elementProcessor.postRegistrationSetup();
	}

	@Override
	public void registerValueBinding(ElementBinding binding) {
		addElementValueBinding(binding);
	}

	private void initializeErrorBindings(ElementProcessor processor) {
		List<DocumentErrorBinding> bindings = processor.getErrorBindings();
		for (int i = 0; i < bindings.size(); i++) {
			DocumentErrorBinding binding = bindings.get(i);
			errorHandlerRegistry.addErrorBinding(binding);
		}
	}

	private void initializeReferenceBindings(ElementValueListener listener) {
		List<ElementBinding> bindings = listener.getValueBindings();
		for (int i = 0; i < bindings.size(); i++) {
			ElementBinding binding = bindings.get(i);
			addElementValueBinding(binding);
		}
	}

	private void initializeEventBindings(DocumentEventListener listener) {
		List<DocumentEventBinding> bindings = listener.getEventBindings();
		for (int i = 0; i < bindings.size(); i++) {
			DocumentEventBinding binding = bindings.get(i);
			addDocumentEventBinding(binding);
		}
	}

	/**
	 * Get-or-create on the reference, so bindings share one list only when the HashMap treats
	 * their references as equal.
	 */
	private void addElementValueBinding(ElementBinding binding) {
		Collection<ElementBinding> bindings =
			elementBindings.get(binding.getReference());
		if (bindings == null) {
			bindings = new ArrayList<ElementBinding>();
			elementBindings.put(binding.getReference(), bindings);
		}
		bindings.add(binding);
	}

	@Override
	public void removeElementValueBinding(
			Object boundObject,
			ElementReference reference,
			String boundTo) {
		// The bound object must be the very same instance, while the property name is compared
		// with equals.
		Collection<ElementBinding> bindings = lookupValueBindings(reference);
		if (bindings != null) {
			Collection<ElementBinding> toRemove = new ArrayList<ElementBinding>();
			for (ElementBinding binding : bindings) {
				if (binding.getBoundObject() == boundObject
					&& binding.getBoundProperty().equals(boundTo)) {
					toRemove.add(binding);
				}
			}
			// Matches are collected first and removed afterwards, because removing inside the
			// for-each loop would throw ConcurrentModificationException.
			bindings.removeAll(toRemove);
		}
	}

	private void addDocumentEventBinding(DocumentEventBinding binding) {
		List<DocumentEventBinding> bindings = lookupEventBindings(binding.getEventType());
		if (bindings == null) {
			bindings = new ArrayList<DocumentEventBinding>();
			this.setDocumentEventBindings(binding, bindings);
		}
		bindings.add(binding);
	}


	@Override
	public void removeDocumentEventBinding(Object boundObject,
			ElementReference reference, String boundTo,
			DocumentEventType eventType) {
		// Builds a probe binding; removal works only if DocumentEventBinding equality treats it as
		// equal to the registered one.
		DocumentEventBinding binding = new DocumentEventBinding(
				boundObject,
				reference,
				boundTo,
				eventType);
		removeDocumentEventBinding(binding);
	}

	private void removeDocumentEventBinding(DocumentEventBinding binding){
		// Works on a copy and swaps it in, so a dispatch loop still indexing the old list is
		// unaffected; bindings of this type must exist, since copying a null lookup throws
		// NullPointerException.
		List<DocumentEventBinding> bindings = new ArrayList<DocumentEventBinding>(lookupEventBindings(binding.getEventType()));
		bindings.remove(binding);
		setDocumentEventBindings(binding,bindings);
		// Drops the empty list so lookupEventBindings returns null again for this type.
		if(bindings.size()==0) eventBindings.remove(binding.getEventType());
	}

	private void setDocumentEventBindings(DocumentEventBinding binding, List<DocumentEventBinding> bindings) {
		eventBindings.put(binding.getEventType(), bindings);
	}

	/**
	 * Adds the rule once per attachment point, so a rule listing the same point twice runs twice
	 * at that element.
	 */
	private void initializeAttachmentPoints(BusinessRule rule) {
		List<ElementReference> attachmentPoints = rule.getAttachmentPoints();
		for (int i = 0; i < attachmentPoints.size(); i++) {
			ElementReference attachmentPoint = attachmentPoints.get(i);
			List<BusinessRule> ruleList =
				lookupRules(attachmentPoint);
			ruleList.add(rule);
		}
	}

	/**
	 * When set, a reported DocumentError stops any further rule invocation.
	 */
	private boolean ignoreRulesFollowingDocumentErrors = false;

	/**
	 * Set from params at construction and cleared by handleError; nothing in this class sets it
	 * back to true.
	 */
	private boolean invokeRules = true;
	private XPathLocator xPathLocator = null;

	/**
	 * Rules run in registration order and only while active; an Error is logged with the rule's
	 * class name and rethrown, while exceptions pass through unlogged. The index loop reads the
	 * live list, so a rule registered during processRule for the same point runs in this same
	 * pass.
	 */
	private void invokeRules(ElementReference elementRef) {
		if (invokeRules) {
			List<BusinessRule> rules = lookupRules(elementRef);
			for (int i = 0; i < rules.size(); i++) {
				BusinessRule rule = rules.get(i);
				if(rule.isActive()){
					try{
						rule.processRule();
					} catch(Error e){
						logger.severe("Caught error processing rule "+ rule.getClass().getName());
						throw e;
					}
				}
			}
		}
	}

	/**
	 * Get-or-create at both levels: a reference with namespace "urn:a" and XPath "/a/b" is filed
	 * under ruleMaps["urn:a"]["/a/b"], so rules match by namespace and XPath rather than by
	 * reference object.
	 */
	private List<BusinessRule> lookupRules(ElementReference attachmentPoint) {
		Map<String, List<BusinessRule>> ruleMap = lookupRuleMap(attachmentPoint);
		List<BusinessRule> ruleList = ruleMap.get(attachmentPoint.getXPath());
		if (ruleList == null) {
			ruleList = new ArrayList<BusinessRule>();
			ruleMap.put(attachmentPoint.getXPath(), ruleList);
		}
		return ruleList;
	}

	private Map<String, List<BusinessRule>> lookupRuleMap(ElementReference attachmentPoint) {
		Map<String, List<BusinessRule>> ruleMap = ruleMaps.get(attachmentPoint.getNamespaceURL());
		if (ruleMap == null) {
			ruleMap = new HashMap<String, List<BusinessRule>>();
			ruleMaps.put(attachmentPoint.getNamespaceURL(), ruleMap);
		}
		return ruleMap;
	}

	private Collection<ElementBinding> lookupValueBindings(ElementReference elementRef) {
		return elementBindings.get(elementRef);
	}

	private List<DocumentEventBinding> lookupEventBindings(DocumentEventType eventType) {
		return eventBindings.get(eventType);
	}

	/**
	 * Handlers are told in registration order; endNamespace tells no one.
	 */
	@Override
	public void startNamespace(String namespace) {
		for (NamespaceHandler namespaceHandler : namespaceHandlers) {
			namespaceHandler.handleNamespace(namespace);
		}
	}

	@Override
	public void endNamespace(String namespace) {
		// Nothing currently done with namespaces going out of scope
	}

	@Override
	public void startElement(ElementReference elementRef, Attribute[] attributes) {
		// The parent is captured before currentElementReference moves on, so the start detail
		// names the enclosing element.
		ElementReference parentElementReference = currentElementReference;
		elementReferenceStack.push(currentElementReference);
		currentElementReference = elementRef;
		Collection<ElementBinding> bindings = lookupValueBindings(elementRef);
		if (bindings != null) {
			for (ElementBinding binding : bindings) {
				binding.startElement(attributes);
			}
		}
		// Value bindings see the attributes before any startElement event binding fires.
		dispatchEvents	(elementRef, DocumentEventType.startElement,				new StartElementDetail(parentElementReference, elementRef, attributes));
	}

	@Override
	public void endElement(ElementReference elementRef) {
		Collection<ElementBinding> bindings = lookupValueBindings(elementRef);
		if (bindings != null) {
			// Text comes from the buffer, or is empty when no binding wanted text or none arrived,
			// and the buffer is removed so the next occurrence of this element starts empty.
			StringBuilder buffer = elementValues.get(elementRef);
			String text = "";
			if(buffer!=null){
				text = buffer.toString();
				elementValues.remove(elementRef);
				buffer = null;
			}

			for (ElementBinding binding : bindings) {
				// Each binding gets text, then endElement, then reset, before the next binding is
				// handled.
				binding.setElementText(text);
				binding.endElement();
				binding.reset();
			}
		}

		dispatchEvents(elementRef, DocumentEventType.endElement, new EndElementDetail(elementRef));
		// Rules run only after the value bindings and endElement events for this element, and
		// before the parent is restored.
		invokeRules(elementRef);
		currentElementReference = elementReferenceStack.pop();
	}

	private void dispatchEvents(
		ElementReference elementRef,
		DocumentEventType documentEventType,
		DocumentEventDetail eventDetail) {
		List<DocumentEventBinding> bindings = lookupEventBindings(documentEventType);
		if (bindings != null) {
			for (int i = 0; i < bindings.size(); i++) {
				DocumentEventBinding binding = bindings.get(i);
				// Compares with ==, so a binding fires only for the very ElementReference object
				// passed to this call.
				if (binding.getReference() == elementRef) {
					binding.invoke(eventDetail);
				}
			}
		}

	}

	/**
	 * Text collected per element between start and end; entries exist only for elements with a
	 * binding that wants the value.
	 */
	private final Map<ElementReference, StringBuilder> elementValues =
		new HashMap<ElementReference, StringBuilder>();

	@Override
	public void elementText(
			ElementReference elementRef,
			char[] characters, int start, int length) {
		Collection<ElementBinding> bindings =
			lookupValueBindings(elementRef);
		// Text for elements without value bindings is dropped; chunks are appended, so "ab" then
		// "cd" reach the bindings as "abcd".
		if (bindings != null) {
				// find out if we need any storage for this element
			boolean wantsValue = false;
			for (ElementBinding binding : bindings) {
				if(binding.wantsValue()) {
					wantsValue = true;
					break;
				}
			}
			if(wantsValue) {
				StringBuilder buffer = elementValues.get(elementRef);
				if (buffer==null) {
					buffer = new StringBuilder();
					elementValues.put(elementRef, buffer);
				}
				buffer.append(characters,start,length);
			}
			return;
		}
		
	}

	// Events
	
	@Override
	public void startDocument() {
		List<DocumentEventBinding> bindings = 
			lookupEventBindings(DocumentEventType.startDocument);
		if (bindings != null) {
			for (int i = 0; i < bindings.size(); i++) {
				DocumentEventBinding binding = bindings.get(i);
				binding.invoke(NullEventDetail.instance());
			}
		}
		// Start events fire first, then a synthetic "/" element opens, so rules and bindings
		// attached to "/" act on the whole document.
		startElement(SimpleElementReference.makeReference("/"),
				new Attribute[] {});
	}

	@Override
	public void endDocument() {
		// Reverse order of startDocument: the "/" element closes, running its rules, before
		// endDocument events fire.
		endElement(SimpleElementReference.makeReference("/"));
		List<DocumentEventBinding> bindings =
			lookupEventBindings(DocumentEventType.endDocument);
		if (bindings != null) {
			for (int i = 0; i < bindings.size(); i++) {
				DocumentEventBinding binding = bindings.get(i);
				binding.invoke(NullEventDetail.instance());
			}
		}
	}

	@Override
	public boolean handleError(DocumentError error) {
		List<DocumentErrorBinding> bindings = errorHandlerRegistry.lookupErrorBindings(error.getElementReference());
		assert(bindings!= null);

		DocumentErrorBinding binding;
		boolean errorHandledByRule = false;
			// Error bindings are tried in order until one returns true; later ones are not called.
			for (int i = 0; i < bindings.size() && !errorHandledByRule; i++) {
				binding = bindings.get(i);
				errorHandledByRule = binding.invoke(error);
		  }
		// Rules are switched off whether or not a binding handled the error.
		if(ignoreRulesFollowingDocumentErrors)
			invokeRules = false;

		return errorHandledByRule;
	}

	public boolean getIgnoreRulesFollowingDocumentErrors() {
		return ignoreRulesFollowingDocumentErrors;
	}

	/**
	 * Affects only later handleError calls; it does not turn rule invocation back on.
	 */
	public void setIgnoreRulesFollowingDocumentErrors(
			boolean ignoreRulesFollowingDocumentErrors) {
		this.ignoreRulesFollowingDocumentErrors =
			ignoreRulesFollowingDocumentErrors;
	}

	@Override
	public void setXPathLocator(XPathLocator locator) {
		xPathLocator = locator;

	}

	public XPathLocator getXPathLocator() {
		return xPathLocator;
	}
}
