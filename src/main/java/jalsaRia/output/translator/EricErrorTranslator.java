package jalsaRia.output.translator;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorBean;

import processingError.ProcessingError;

/**
 * Interface for a translator which takes a BR Error and converts into an ERE Error.
 */
public interface EricErrorTranslator {
    /**
     * Implicitly static: one bean with an empty detail and no processing error, shared by every
     * implementer.
     */
    public final JalsaRiaErrorBean DO_NOT_MAP = new JalsaRiaErrorBean(new ERErrorDetail(), null);

    // Methods
    /**
     * Convert the business rules error using the mappers into an ERE error.
     *
     * @param pe      Business rules error
     * @param context capture contextual information
     * @return a ERE Error or null if no mapping found
     */
    public JalsaRiaError translateError(ProcessingError pe, TranslationContext context);
}
