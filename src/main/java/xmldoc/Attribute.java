/*
 * Read-only XML attribute name and value, plus one shared empty array.
 */
package xmldoc;

public interface Attribute {
	Attribute[] EMPTY_ATTRIBUTE_LIST = new Attribute[0];

	String getLocalName();

	String getValue();
}
