/*
 * Attribute whose local name and value are fixed at construction; toString shows both quoted,
 * which helps in log and debug output.
 */
package xmldoc;

public class AttributeDetail implements Attribute {
	private final String localName;
	private final String value;

	public AttributeDetail(String localName, String value) {
		this.localName = localName;
		this.value = value;
	}

	public String getAttributeValue(String attrName) {
		return null;
	}

	public String toString() {
		return "AttributeDetail[localName='" + getLocalName() + "', value='" + getValue() + "']";
	}

	public String getLocalName() {
		return localName;
	}

	public String getValue() {
		return value;
	}
}
