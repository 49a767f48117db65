package xmldoc;

import java.io.Serializable;

/**
 * An element identified by its namespace and its slash path of local names. Instances are
 * interned (see SimpleElementReference), so identity comparison is enough.
 */
public interface ElementReference extends Serializable {
	String getNamespaceURL();

	String getXPath();
}
