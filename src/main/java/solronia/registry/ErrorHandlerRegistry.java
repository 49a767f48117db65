package solronia.registry;

import solronia.binding.DocumentErrorBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xmldoc.ElementReference;

/**
 * Keeps error bindings by the element reference they are bound to. A lookup returns the bindings
 * whose rule is active, in the order they were added; an empty list when there are none.
 */
public class ErrorHandlerRegistry implements ErrorHandlerCatalog {

	private final Map<ElementReference, List<DocumentErrorBinding>> bindings =
		new HashMap<ElementReference, List<DocumentErrorBinding>>();

	public void addErrorBinding(DocumentErrorBinding binding) {
		List<DocumentErrorBinding> list = bindings.get(binding.getReference());
		if (list == null) {
			list = new ArrayList<DocumentErrorBinding>();
			bindings.put(binding.getReference(), list);
		}
		list.add(binding);
	}

	@Override
	public List<DocumentErrorBinding> lookupErrorBindings(ElementReference elementRef) {
		List<DocumentErrorBinding> list = bindings.get(elementRef);
		if (list == null) {
			return Collections.emptyList();
		}
		List<DocumentErrorBinding> active = new ArrayList<DocumentErrorBinding>(list.size());
		for (DocumentErrorBinding binding : list) {
			if (binding.isActive()) {
				active.add(binding);
			}
		}
		return active;
	}
}
