package solronia.binding;

import java.util.List;

/**
 * SAX-based listener for events associated with XML documents.  Implementers can respond 
 * to occurrences of element events as well as grouping and collecting data and notifying
 * listeners when values have been processed.
 */
public interface DocumentEventListener {

	/**
	 * Gets event bindings associated with this document listener.  This contains mappings
	 * of element names to methods that will handle XML events of type "start element",
	 * "end element".
	 */
	public List<DocumentEventBinding> getEventBindings();

	/**
	 * Gets the error bindings associated with this document listener.  This contains
	 * mappings of XML elements to methods that handle errors associated with those
	 * elements.
	 */
	public List<DocumentErrorBinding> getErrorBindings();
}
