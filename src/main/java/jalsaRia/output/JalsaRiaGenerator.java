package jalsaRia.output;

import jalsaRia.output.error.JalsaRiaError;

import java.io.Writer;
import java.util.LinkedList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;

/**
 * A configurable class that can be used to generate an ERIC XML response. The response format is determined by the client
 * application, namely which ResponseElementGenerators are used. Hence the actual interface is somewhat different depending on
 * the ResponseElementGenerators used.
 *
 */
public class JalsaRiaGenerator
{
    private final JalsaRiaParams responseParams;
    /**
     * Stays null until the first generator is added; generateResponse then writes nothing.
     */
    private LinkedList<ResponseElementGenerator> generators = null;

    public JalsaRiaGenerator(JalsaRiaParams responseParams)
    {
        this.responseParams = responseParams;
    }

    /**
     * Adds a ResponseElementGenerator which will be part of the output stage used to generate the response.
     *
     * @param generator ResponseElementGenerator to be added to the generation stage
     */
    public void addResponseGenerator(ResponseElementGenerator generator)
    {
        if (generators == null)
        {
            generators = new LinkedList<ResponseElementGenerator>();
        }
        // Note : The generators are added in reverse in order to make
        // each generator aware of the previous in the list (and thus legal
        // for it to reference the elements created previously).
        generators.addFirst(generator);
    }

    /**
     * Since each generator goes to the front, the last one in the list runs first. Adding an
     * envelope generator and then an error generator makes the error elements become the
     * envelope's children.
     */
    public void addResponseGenerators(List<ResponseElementGenerator> responseGenerators)
    {
        for (ResponseElementGenerator generator : responseGenerators)
        {
            addResponseGenerator(generator);
        }
    }

    /**
     * Generates the response output using the supplied errors and configuration.
     *
     * @param ericErrors The errors to be reported on the response.
     * @param output The Writer the response is written to.
     */
    public void generateResponse(List<JalsaRiaError> ericErrors, Writer output)
    {
        if (generators == null)
        {
            // The output is left untouched; not even an empty document is written.
            return;
        }

        Document document = generateOutputDocument(ericErrors);

        // Write the document to the output
        JDomOutputterUtil.writeToOutput(output, document, Format.getPrettyFormat());
    }

    /**
     * Generates the element tree that will be used as the response output.
     *
     * @param ericErrors The errors to be reported on the response.
     * @return Document
     */
    private Document generateOutputDocument(List<JalsaRiaError> ericErrors)
    {
        List<Element> lastChildren = null;
        for (ResponseElementGenerator generator : generators)
        {
            // A null result leaves lastChildren as it was, so the next generator sees the latest
            // non-null output.
            List<Element> children = generator.generateResponse(lastChildren, ericErrors, responseParams);
            if (children != null)
            {
                lastChildren = children;
            }
        }

        Element root = null;
        // One element becomes the root; several are wrapped in an un-namespaced ValidationResult;
        // none leaves the document without a root.
        if (lastChildren != null && !lastChildren.isEmpty())
        {
            if (lastChildren.size() == 1)
            {
                root = lastChildren.get(0);
            }
            else
            {
                root = new Element("ValidationResult");
                root.addContent(lastChildren);
            }
        }

        Document document = new Document();
        if (root != null)
        {
            document.setRootElement(root);
        }

        return document;
    }

}
