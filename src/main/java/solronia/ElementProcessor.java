package solronia;

import solronia.binding.DocumentEventListener;
import solronia.binding.ElementValueListener;

import processingError.ProcessingErrorCollector;

import xmldoc.sax.XPathLocator;

/**
 * Extends XML document events with the ability to obtain XML values
 */
public interface ElementProcessor extends ElementValueListener, DocumentEventListener {
	
	/**
	 * Gets the current error collector
	 * @return the current error collector for this rule
	 */
	public ProcessingErrorCollector getErrorCollector();
	
	/**
	 * Sets the current error collector for this rule
	 * @param errorCollector the new error collector.
	 */
	public void setErrorCollector( ProcessingErrorCollector errorCollector);

	/**
	 * Sets the xPath locator for this rule.
	 */
	public void setXPathLocator( XPathLocator pathLocator);

	/**
	 * Perform required post-construction, post-registration setup after the rule 
	 * has been registered.  For example, any rules that need late bound resources can be 
	 * set up here.
	 */
	public void postRegistrationSetup();
}
