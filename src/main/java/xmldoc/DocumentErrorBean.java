/*
 * Mutable record of one document error. It holds a sub code, the element reference and XPath where
 * the error arose, an optional attribute name, extra info, the value in error and the parser
 * message. equals and hashCode use only the element reference, sub code and extra info, so beans
 * that differ only in location, message or value compare equal. A lazily built static set lists
 * the sub codes that count as document errors.
 */
package xmldoc;

import java.util.HashSet;
import java.util.Set;

import processingError.AbstractProcessingError;
import processingError.Location;

public class DocumentErrorBean extends AbstractProcessingError implements DocumentError {
	public DocumentErrorBean(Location location) {
		super(location);
	}

	/**
	 * Starts as "unknown" rather than null, because the first branch of equals calls
	 * subCode.equals directly.
	 */
	private String subCode = "unknown";
	private Object extraInfo = null;
	private Object valueInError;
	/**
	 * Empty rather than null, so toString appends " ()" until a message is set.
	 */
	private String saxErrorMessage = "";

	private ElementReference elementReference;
	private Object underlyingError;

	private String xPathLocation = null;
	private String attributeName = null;
	/**
	 * Volatile so that the double-checked locking in getDocumentErrorSubCodes hands other threads
	 * a fully built set.
	 */
	private static volatile Set<String> subCodeSet;

	public String getXPathLocation() {
		// The attribute step is added only when both parts are set: "/a/b" with attribute "id"
		// gives "/a/b/@id". With no XPath the result is null, even if an attribute name is set.
		if (xPathLocation != null && attributeName != null) {
			return xPathLocation + "/@" + attributeName;
		} else {
			return xPathLocation;
		}
	}

	public void setXPathLocation(String xPathLocation) {
		this.xPathLocation = xPathLocation;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public boolean equals(Object o) {
		boolean result = false;
		// Requires the exact same runtime class, so a subclass instance never equals a plain bean.
		if ((o != null) && (o.getClass() == this.getClass())) {
			DocumentErrorBean that = (DocumentErrorBean) o;
			//
			// With no element reference and no extra info on either side, matching sub codes make them equal.
			//
			if (this.elementReference == null && that.elementReference == null && this.subCode.equals(that.subCode)
					&& this.extraInfo == null && that.extraInfo == null) {
				result = true;
				//
				// Otherwise element reference, sub code and extra info must all match.
				//
			} else {
				// In this branch a null element reference on this side always gives false. For
				// example, this reference null and the other one set means unequal.
				result = (this.elementReference != null && this.elementReference.equals(that.elementReference)
						&& this.subCode != null && this.subCode.equals(that.subCode));
				if (result) {
					// Extra info must be equal when it is present here, and absent on both sides
					// otherwise.
					if (this.extraInfo != null) {
						result = this.extraInfo.equals(that.extraInfo);
					} else if (that.extraInfo != null) {
						result = false;
					}
				}
			}
		}
		return result;
	}

	public int hashCode() {
		// Concatenation turns null parts into "null". A bean with no reference, sub code "blank"
		// and no extra info therefore hashes the string "nullblanknull".
		return (elementReference + "" + subCode + extraInfo).hashCode();
	}

	public ElementReference getElementReference() {
		return elementReference;
	}

	public Object getOriginalError() {
		return underlyingError;
	}

	public void setElementReference(ElementReference elementReference) {
		this.elementReference = elementReference;
	}

	public void setUnderlyingError(Object underlyingError) {
		this.underlyingError = underlyingError;
	}

	public void setSubCode(String errorCode) {
		this.subCode = errorCode;
	}

	public String getErrorCode() {
		return getSubCode();
	}

	public Object getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(Object extraInfo) {
		this.extraInfo = extraInfo;
	}

	@Override
	public String getRuleName() {
		return buildTagName();
	}

	public Object getValueInError() {
		return valueInError;
	}

	public void setValueInError(Object valueInError) {
		this.valueInError = valueInError;
	}

	public String toString() {
		String str = "DocumentError:" + super.toString();
		String message = getSAXErrorMessage();
		if (message != null) {
			str += " (" + message + ")";
		}
		return str;
	}

	public String getSubCode() {
		return subCode;
	}

	public String getSAXErrorMessage() {
		return saxErrorMessage;
	}

	public String getMessage() {
		return getSAXErrorMessage();
	}

	public void setSAXErrorMessage(String message) {
		saxErrorMessage = message;
	}

	public static Set<String> getDocumentErrorSubCodes() {
		// Built once, on first use. The second null check inside the lock stops two threads from
		// both building the set. The set is filled in a local variable before it is assigned, so
		// readers never see it half full.
		if (subCodeSet == null) {
			synchronized (DocumentErrorBean.class) {
				if (subCodeSet == null) {
					Set<String> newSubCodeSet = new HashSet<>();
					newSubCodeSet.add(DocumentError.ATTRIBUTE);
					newSubCodeSet.add(DocumentError.BLANK);
					newSubCodeSet.add(DocumentError.FORMAT);
					newSubCodeSet.add(DocumentError.INVALID);
					newSubCodeSet.add(DocumentError.MANDATORY);
					newSubCodeSet.add(DocumentError.MAXVALUE);
					newSubCodeSet.add(DocumentError.MINVALUE);
					newSubCodeSet.add(DocumentError.VALUE);
					subCodeSet = newSubCodeSet;
				}
			}
		}
		return subCodeSet;
	}

	public static boolean isDocumentErrorCode(String subCode) {
		// Only the eight codes added above match. UNKNOWN, SUPPRESS, LENGTH and null all return
		// false.
		return getDocumentErrorSubCodes().contains(subCode);
	}
}
