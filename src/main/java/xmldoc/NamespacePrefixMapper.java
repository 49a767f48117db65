/*
 * Lookup in both directions between namespace URLs and their prefixes.
 */
package xmldoc;

public interface NamespacePrefixMapper {
	String mapNamespaceToPrefix(String namespaceURL);

	String mapPrefixToNamespace(String nsPrefix);
}
