/*
 * Maps processing errors whose sub-code is one of five value or format checks to a fixed error
 * 5012 with an invalid-character message.
 */
package paye.eoy.output.mapper.generic;

import jalsaRia.output.error.ERErrorDetail;

import processingError.ProcessingError;

public class InvalidCharacters5012Mapper extends AbstractGenericErrorDetailMapper {

    @Override
    public boolean isApplicable(ProcessingError pe) {

        // These are exact, case-sensitive matches; any other sub-code makes this mapper not
        // applicable.
        return pe.getSubCode().equals("format")
        || pe.getSubCode().equals("maxvalue")
        || pe.getSubCode().equals("minvalue")
        || pe.getSubCode().equals("value")
        || pe.getSubCode().equals("length");
    }

    @Override
    public ERErrorDetail mapProcessingError(ProcessingError pe) {
        // Each call builds a new detail, setting only the text, the locator and the code.
        ERErrorDetail detail = new ERErrorDetail();
        detail.setMessageText("This field contains an invalid character. Please try again and if the problem recurs contact your software supplier.");
        detail.setLocator(getLocationString(pe));
        detail.setCode("5012");
        return detail;
    }

}
