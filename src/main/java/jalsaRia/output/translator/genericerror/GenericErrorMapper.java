package jalsaRia.output.translator.genericerror;

import jalsaRia.output.error.ERErrorDetail;

import processingError.ProcessingError;

/**
 * Interface for generic error mappers. These will be used to perform custom generic error mappings when a more specific
 * mapping is not available.
 */
public interface GenericErrorMapper {
    /**
     * Checked first. mapProcessingError is called only for errors accepted here.
     */
    boolean isApplicable(ProcessingError error);

    ERErrorDetail mapProcessingError(final ProcessingError pe);
}
