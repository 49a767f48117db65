package jalsaRia.output;

import jalsaRia.output.error.JalsaRiaError;

import java.util.List;

/**
 * Interface to extend which can amend the ER error list prior to output
 * 
 */
public interface EricErrorFilter
{
    /**
     * Alter the list of ER errors prior to output
     * 
     * @param errors
     * @return altered list
     */
    public List<JalsaRiaError> filterErrors(List<JalsaRiaError> errors);
}
