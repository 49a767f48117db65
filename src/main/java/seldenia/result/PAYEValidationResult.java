package seldenia.result;

/**
 * Adds nothing to the inherited result contract. It serves as the seldenia-level result type.
 */
public interface PAYEValidationResult extends paye.eoy.validator.PAYEValidationResult {
}
