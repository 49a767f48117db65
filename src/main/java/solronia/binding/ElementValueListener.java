package solronia.binding;

import java.util.List;

/**
 * Source of value bindings. ElementProcessor combines it with DocumentEventListener.
 */
public interface ElementValueListener {
	
	/**
	 * Gets value bindings associated with this document listener.  These contain mappings of
	 * element names to methods of the bound object.
	 */
	public List<ElementBinding> getValueBindings();	

}
