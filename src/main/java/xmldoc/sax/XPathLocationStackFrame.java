package xmldoc.sax;

import java.util.HashMap;

/**
 * One element on an XPathLocationStack. The XPath and the 1-based index among same-named siblings
 * are fixed when the frame is made, since cloned frames are not re-linked to their parents.
 */
class XPathLocationStackFrame implements Cloneable {
	private final String namespace;
	private final String elementName;
	private final String prefixedElementName;
	private final String xPath;
	private final int elementIndex;
	/** Counts of the children opened so far, by name. */
	private HashMap<String, Integer> childCounts = new HashMap<String, Integer>();

	XPathLocationStackFrame(XPathLocationStackFrame parent, String namespace, String elementName, String prefixedElementName) {
		this.namespace = namespace;
		this.elementName = elementName;
		this.prefixedElementName = prefixedElementName;
		this.xPath = (parent == null ? "" : parent.getXPath()) + "/" + elementName;
		this.elementIndex = parent == null ? 1 : parent.countChild(prefixedElementName);
	}

	private int countChild(String name) {
		Integer count = childCounts.get(name);
		int next = count == null ? 1 : count.intValue() + 1;
		childCounts.put(name, Integer.valueOf(next));
		return next;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getXPath() {
		return xPath;
	}

	public String getElementName() {
		return elementName;
	}

	public String getPrefixedElementName() {
		return prefixedElementName;
	}

	public int getElementIndex() {
		return elementIndex;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object clone() {
		try {
			XPathLocationStackFrame clone = (XPathLocationStackFrame) super.clone();
			clone.childCounts = (HashMap<String, Integer>) childCounts.clone();
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
