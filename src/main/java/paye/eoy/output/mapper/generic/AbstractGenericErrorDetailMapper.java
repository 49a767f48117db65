package paye.eoy.output.mapper.generic;

import jalsaRia.output.translator.genericerror.GenericErrorMapper;

import processingError.ProcessingError;

/**
 * Base of the generic mappers of errors that no specific mapper handles.
 */
public abstract class AbstractGenericErrorDetailMapper implements GenericErrorMapper {

    /**
     * The error's XPath location, or else the element path of its location.
     */
    protected String getLocationString(ProcessingError pe) {
        if (pe.getXPathLocation() != null) {
            return pe.getXPathLocation();
        }
        return pe.getLocation() == null ? "" : pe.getLocation().getTagName();
    }
}
