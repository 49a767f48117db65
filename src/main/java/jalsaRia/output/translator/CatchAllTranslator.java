package jalsaRia.output.translator;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorBean;

import processingError.ProcessingError;

/**
 * The last translator: builds a response error from the processing error itself, for errors that
 * no mapper handled. Errors with the "suppress" sub code are left out of the response.
 */
public class CatchAllTranslator implements EricErrorTranslator {

    @Override
    public JalsaRiaError translateError(final ProcessingError pe, final TranslationContext context) {
        if ("suppress".equals(pe.getSubCode())) {
            return DO_NOT_MAP;
        }
        ERErrorDetail detail = new ERErrorDetail();
        detail.setCode(pe.getErrorCode() != null ? pe.getErrorCode() : pe.getSubCode());
        String message = pe.getMessage();
        detail.setMessageText(message != null && message.length() > 0 ? message : pe.getDescription());
        detail.setLocator(pe.getXPathLocation() != null ? pe.getXPathLocation() : pe.getRuleName());
        return new JalsaRiaErrorBean(detail, pe, context);
    }
}
