package seldenia.params;

/**
 * Adds nothing to the inherited params. It gives the seldenia package its own params type.
 */
public class PAYEValidationParams extends paye.eoy.validator.PAYEValidationParams {

}
