package eric.header;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.sax.DocumentErrorFilter;

/**
 * A filter which ensures no parsing errors/warnings are reported in relation to the ERIC envelope elements.
 *
 */
public class ERICEnvelopeFilter implements DocumentErrorFilter
{
    /*
     * (non-Javadoc)
     *
     * @see
     * xmldoc.sax.DocumentErrorFilter#collectError(
     * xmldoc.DocumentError)
     */
    @Override
    public boolean collectError(DocumentError error)
    {
        boolean result = true;

        ElementReference elementRef = error.getElementReference();
        // Errors with no element reference are always collected.
        if (elementRef != null)
        {
            String elementNamespace = elementRef.getNamespaceURL();
            // Only errors on elements in the ERIC envelope namespace are suppressed; a null
            // namespace is still collected.
            if (ERICHeaderConstants.NAMESPACE_ERIC_ENVELOPE.equals(elementNamespace))
            {
                result = false;
            }
        }
        return result;
    }

}
