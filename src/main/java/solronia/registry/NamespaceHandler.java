/*
 * Receives each namespace URI the registry sees come into scope.
 */
package solronia.registry;

public interface NamespaceHandler
{
  void handleNamespace(String uri);
}
