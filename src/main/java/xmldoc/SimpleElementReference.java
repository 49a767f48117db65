/*
 * Interned element references keyed by namespace URL and XPath. makeReference returns the cached
 * instance for a pair, or creates and caches one on the first request, so repeated requests for a
 * pair share one object. Instances are immutable and can only be built through the factory
 * methods.
 */
package xmldoc;

import com.jallevel.util.collections.NestedHashMapTwoKeyMap;
import com.jallevel.util.collections.TwoKeyMap;

public class SimpleElementReference implements ElementReference {
	private static final long serialVersionUID = -6477236450321651159L;
	//
	// Cache of element references
	//
	private static final TwoKeyMap<String, String, ElementReference> referenceCache = new NestedHashMapTwoKeyMap<>();

	public static ElementReference makeReference(String xPath) {
		// Keys the reference under a null namespace, not the empty one that DocumentLocation uses.
		return makeReference(null, xPath);
	}

	public static ElementReference makeReference(String namespaceURL, String xPath) {
		// The first lookup takes no lock, so cache hits skip synchronizing. On a miss the lookup
		// is repeated under the lock, so two threads racing on the same pair do not each create a
		// reference.
		ElementReference ref = referenceCache.get(namespaceURL, xPath);
		if (ref == null) {
			synchronized (referenceCache) {
				ref = referenceCache.get(namespaceURL, xPath);
				if (ref == null) {
					ref = new SimpleElementReference(namespaceURL, xPath);
					referenceCache.put(namespaceURL, xPath, ref);
				}
			}
		}
		return ref;
	}

	private final String xPath;
	private final String namespaceURL;

	private SimpleElementReference(String namespaceurl, String path) {
		namespaceURL = namespaceurl;
		xPath = path;
	}

	public String getNamespaceURL() {
		return namespaceURL;
	}

	public String getXPath() {
		return xPath;
	}

	@Override
	public String toString() {
		return "SimpleElementReference [xpath='" + xPath + "', namespace='" + namespaceURL + "']";
	}

}
