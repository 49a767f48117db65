package jalsaRia.output;

import jalsaRia.output.error.JalsaRiaError;

import java.util.List;

import org.jdom.Element;

/**
 * One stage of the response: given the elements of the stage before (possibly null), returns the
 * elements that replace them, or null to keep them.
 */
public interface ResponseElementGenerator
{
    public List<Element> generateResponse(List<Element> children, List<JalsaRiaError> ericErrors, JalsaRiaParams params);
}
