package jalsaRia.output.translator.genericerror;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorBean;
import jalsaRia.output.translator.TranslationContext;

import java.util.logging.Logger;

import processingError.ProcessingError;

// ---------------------------------------------------------------------------------------------------------------------
/**
 * Abstracts out the shared logic between the Single and Registry generic mapper implementations.
 */
public class AbstractGenericErrorTranslator {
    // Constants
    protected static final Logger logger = Logger.getLogger("paye.parser.setup");

    // Protected methods
    protected JalsaRiaError translateError(final ProcessingError pe,
                                               final TranslationContext context,
                                               final GenericErrorMapper mapper) {
        // Stays null when the sub code is "suppress" or the mapper declines, so callers move on to
        // the next mapper.
        JalsaRiaError result = null;
        // Errors carrying the "suppress" marker sub code are not mapped
        if (!"suppress".equals(pe.getSubCode())) {
            if (mapper.isApplicable(pe)) {
                // Mapping runs only after isApplicable accepts. A null sub code is not treated as
                // suppressed, since the literal is the receiver of equals.
                ERErrorDetail details = mapper.mapProcessingError(pe);
                result = new JalsaRiaErrorBean(details, pe, context);
            }
        }
        return result;
    }
}
