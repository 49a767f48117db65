/*
 * Looks up the document error bindings that apply to a given element reference.
 */
package solronia.registry;

import solronia.binding.DocumentErrorBinding;

import java.util.List;

import xmldoc.ElementReference;

public interface ErrorHandlerCatalog
{
	public abstract List<DocumentErrorBinding> lookupErrorBindings(
			ElementReference elementRef);

}
