/*
 * Wraps whatever elements the earlier response generator produced in a BravaVia message, built
 * from the header details and the error count, and returns that message's root as the only
 * element.
 */
package jalsaRia.output;

import jalsaRia.output.error.JalsaRiaError;

import bravavia.header.BravaViaHeaderDetails;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

/**
 * Responsible for generating the BravaVia Envelope root element required to wrap a BravaVia formatted response.
 * 
 */
public class BravaViaEnvelopeGenerator implements ResponseElementGenerator
{
    private final BravaViaHeaderDetails bravaViaHeaderDetails;

    public BravaViaEnvelopeGenerator(BravaViaHeaderDetails bravaViaHeaderDetails)
    {
        this.bravaViaHeaderDetails = bravaViaHeaderDetails;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * jalsaRia.output.ResponseElementGenerator#generateResponse(java.util.List, java.util.List, jalsaRia.output.JalsaRiaParams)
     */
    @Override
    public List<Element> generateResponse(List<Element> children, List<JalsaRiaError> ericErrors, JalsaRiaParams params)
    {
        // The error count is taken from ericErrors.size(), so ericErrors must not be null.
        BravaViaMessage bravaViaMessage = BravaViaMessage.generate(bravaViaHeaderDetails, ericErrors.size(), params);
        // Children is null when no earlier generator returned output, leaving the body empty.
        if (children != null)
        {
            bravaViaMessage.getBodyElement().addContent(children);
        }

        // A one-element list lets JalsaRiaGenerator use this root directly as the document root
        // instead of wrapping it in ValidationResult.
        List<Element> list = new ArrayList<Element>(1);
        list.add(bravaViaMessage.getRootElement());
        return list;
    }

}
