/*
 * Error found while reading an XML document. It is tagged with one of the sub codes below and
 * carries the element reference, location, XPath, attribute name, extra info and parser message
 * given through its setters.
 */
package xmldoc;

import processingError.Location;
import processingError.ProcessingError;

public interface DocumentError extends ProcessingError {
	/**
	 * Same text as the default sub code of a new DocumentErrorBean.
	 */
	String UNKNOWN = "unknown";
	String SUPPRESS = "suppress";
	String BLANK = "blank";
	String MANDATORY = "mandatory";
	String FORMAT = "format";
	String INVALID = "invalid";
	String VALUE = "value";
	String MINVALUE = "minvalue";
	String MAXVALUE = "maxvalue";
	String ATTRIBUTE = "attribute";
	String LENGTH = "length";

	ElementReference getElementReference();

	@Override
	Location getLocation();

	void setExtraInfo(Object extraInfo);

	void setSubCode(String subCode);

	void setLocation(Location location);

	void setXPathLocation(String xPathLocation);

	void setAttributeName(String attributeName);

	void setSAXErrorMessage(String message);

	void setElementReference(ElementReference elementReference);
}
