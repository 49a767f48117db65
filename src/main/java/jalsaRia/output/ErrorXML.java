package jalsaRia.output;

import jalsaRia.output.error.JalsaRiaError;

import java.util.List;

import org.jdom.Element;

/**
 * Interface that converts a list of JalsaRiaError objects into XML. The implementation defines the resulting XML format.
 * 
 */
public interface ErrorXML
{
    /**
     * Write the error list XML as Elements with the root Element. The implementation should add any sub-elements as required.
     * 
     * @param rootElement
     * @param ericErrors
     */
    public void writeToElement(Element rootElement, List<JalsaRiaError> ericErrors);
}
