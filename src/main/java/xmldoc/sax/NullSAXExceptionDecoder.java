/*
 * Decodes every parse exception into a DocumentError carrying one fixed sub code, "unknown" unless
 * another is given. It ignores any post processor, so it never schedules fixups.
 */
package xmldoc.sax;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class NullSAXExceptionDecoder extends AbstractSAXExceptionDecoder {

	private final String subCode;

	public NullSAXExceptionDecoder() {
		this("unknown");
	}

	public NullSAXExceptionDecoder(String subCode) {
		super();
		this.subCode = subCode;
	}

	public DocumentError decodeException(ElementReference elementRef, SAXParseException ex) {
		return makeDocumentError(ex, elementRef, subCode, null);
	}

	/**
	 * Also sets the XPath location from the stack's current XPath, which is null while no element
	 * is open.
	 */
	public DocumentError decodeException(ElementReference elementRef, XPathLocationStack locationStack, SAXParseException ex) {
		DocumentError documentError = makeDocumentError(ex, elementRef, subCode, null);
		documentError.setXPathLocation(locationStack.getCurrentXPath());
		return documentError;
	}

	@Override
	public void setDocumentErrorPostProcessor(DocumentErrorPostProcessor postProcessor) {
	}
}
