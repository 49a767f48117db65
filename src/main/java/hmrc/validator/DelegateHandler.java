/*
 * Contract that lets HMRCValidationDelegate hand off result creation, post-processing of the
 * result, error factory creation and translation context creation to a pluggable object.
 */
package hmrc.validator;

import com.jallevel.docValidator.ValidationParams;

import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.TranslationContext;

public interface DelegateHandler {
    /**
     * Receives the delegate itself, so an implementation can call back into it.
     */
    HMRCValidationResultInterface createResult(HMRCValidationDelegate hmrcValidationDelegate,
                                               ValidationParams params);

    void processResult(HMRCValidationResultInterface result, ValidationParams params);

    JalsaRiaErrorFactory createJalsaRiaErrorFactory();

    TranslationContext createTranslationContext();
}
