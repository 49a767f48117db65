/*
 * Mapper that stores nothing and resolves neither way, so XPathLocationStack adds no prefixes when
 * using it.
 */
package xmldoc.sax;

import xmldoc.NamespacePrefixMapper;

public class NullNamespacePrefixMapper implements NamespacePrefixMapper {

   public String mapNamespaceToPrefix(String namespace) {
      return null;
   }

   public void addMapping(String namespace, String prefix) {
      // discard mapping
   }

   public String mapPrefixToNamespace(String prefix) {
      return null;
   }

}
