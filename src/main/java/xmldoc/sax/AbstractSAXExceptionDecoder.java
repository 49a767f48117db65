package xmldoc.sax;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.DocumentErrorBean;
import xmldoc.DocumentLocation;
import xmldoc.ElementReference;

/**
 * Base class for decoders that turn a whole SAX parse exception into a DocumentError.
 */
public abstract class AbstractSAXExceptionDecoder implements SAXExceptionDecoder {

	protected AbstractSAXExceptionDecoder() {
	}

	/**
	 * Builds an error at the exception's position against the given reference, keeping the
	 * exception as the underlying error.
	 */
	protected DocumentError makeDocumentError(SAXParseException ex, ElementReference ref, String subCode, String valueInError) {
		DocumentErrorBean result = new DocumentErrorBean(new DocumentLocation(ex, ref));
		result.setElementReference(ref);
		result.setUnderlyingError(ex);
		result.setSubCode(subCode);
		result.setValueInError(valueInError);
		return result;
	}
}
