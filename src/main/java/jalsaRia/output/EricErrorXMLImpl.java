package jalsaRia.output;

import jalsaRia.output.error.JalsaRiaError;

import java.util.List;

import org.jdom.Element;

/**
 * Writes the content of an ErrorResponse: the MessageCount (when the params ask for it), the
 * application elements, then one Error per error, at most getMaxErrorsToReport() of them when
 * that is above zero.
 */
public class EricErrorXMLImpl implements ErrorXML
{
    private final String namespaceURI;
    private final JalsaRiaParams params;
    private final List<ApplicationElementGenerator> appGenerators;

    public EricErrorXMLImpl(String namespaceURI, JalsaRiaParams params, List<ApplicationElementGenerator> appGenerators)
    {
        this.namespaceURI = namespaceURI;
        this.params = params;
        this.appGenerators = appGenerators;
    }

    @Override
    public void writeToElement(Element rootElement, List<JalsaRiaError> ericErrors)
    {
        JDOMGeneratorList elements = new JDOMGeneratorList(ericErrors, namespaceURI, params);
        if (params.outputErrorCount())
        {
            rootElement.addContent(new MessageCountGenerator(elements).generate(params));
        }
        for (ApplicationElementGenerator generator : appGenerators)
        {
            rootElement.addContent(generator.generate(params));
        }
        int errorCount = ericErrors.size();
        if (params.getMaxErrorsToReport() > 0 && errorCount > params.getMaxErrorsToReport())
        {
            errorCount = params.getMaxErrorsToReport();
        }
        // Index 0 of the list is the MessageCount; the errors follow it.
        for (int i = 1; i <= errorCount; i++)
        {
            rootElement.addContent(elements.get(i));
        }
    }
}
