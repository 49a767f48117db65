package jalsaRia.output;

import jalsaRia.output.error.JalsaRiaError;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Generates CM/errorresponse elements from a list of Eric Response Errors. Also supports
 * application-specific elements which can be appended to Errors.
 * 
 */
public class EricErrorResponseGenerator implements ResponseElementGenerator
{

    /** The &lt;ErrorResponse&gt; namespace (CM/errorresponse) */
    private static final Namespace NAMESPACE_ERROR_RESPONSE = Namespace.getNamespace("http://www.bravavia.gov.uk/CM/errorresponse");

    /** The XML Schema instance namespace, declared on the ErrorResponse. */
    private static final Namespace NAMESPACE_XSI = Namespace.getNamespace("xsi", BravaViaMessage.XSI_NAMESPACE);

    /**
     * Package-visible; filled through addApplicationElementGenerators and handed to every
     * EricErrorXMLImpl created.
     */
    List<ApplicationElementGenerator> applicationElementGenerators = new ArrayList<ApplicationElementGenerator>();

    /*
     * (non-Javadoc)
     * 
     * @see
     * jalsaRia.output.ResponseElementGenerator#generateResponse(java.util.List, java.util.List, jalsaRia.output.JalsaRiaParams)
     */
    @Override
    public List<Element> generateResponse(List<Element> children, List<JalsaRiaError> ericErrors, JalsaRiaParams params)
    {
        // Returning null, not an empty list, lets JalsaRiaGenerator keep the previous
        // generator's output.
        if (ericErrors.isEmpty())
        {
            return null;
        }

        if (params.isSortErrorsEnabled())
        {
            // sort builds a new list; the caller's list keeps its order.
            ericErrors = sort(ericErrors);
        }

        // Define the root element for the response
        Element elErrorResponse = new Element("ErrorResponse", NAMESPACE_ERROR_RESPONSE);

        // Define the namespaces that will be used in the document
        elErrorResponse.addNamespaceDeclaration(NAMESPACE_XSI);

        EricErrorXMLImpl ericErrorXMLImpl = new EricErrorXMLImpl(NAMESPACE_ERROR_RESPONSE.getURI(), params,
            applicationElementGenerators);
        ericErrorXMLImpl.writeToElement(elErrorResponse, ericErrors);

        List<Element> list = new ArrayList<Element>(1);
        list.add(elErrorResponse);

        return list;
    }

    /**
     * Order the ER errors according to a basic algorithm
     * 
     * @param ericErrors
     * @return
     */
    private static final List<JalsaRiaError> sort(List<JalsaRiaError> ericErrors)
    {
        // put into a sorted map using a key built from the main fields and the original position
        SortedMap<String, JalsaRiaError> sortedMap = new TreeMap<String, JalsaRiaError>();
        for (int i = 0; i < ericErrors.size(); i++)
        {
            JalsaRiaError error = ericErrors.get(i);
            String text = error.getMessageText();
            String number = error.getCode();
            final String type = error.getErrorType().toString();
            final String location = error.getLocator();
            // Keys are plain string concatenation, so ordering is lexicographic: code "10" sorts
            // before "9". Null fields appear as "null". The trailing index keeps keys distinct, so
            // identical errors are not collapsed.
            String key = number + type + text + location + i;
            sortedMap.put(key, error);
        }

        // build a new list from the sorted values of the map
        List<JalsaRiaError> sortedList = new ArrayList<JalsaRiaError>();
        for (JalsaRiaError error : sortedMap.values())
        {
            sortedList.add(error);
        }
        return sortedList;
    }

    /**
     * Add to the internal list of application specific error generators
     * 
     * @param appElementGenerators
     */
    public void addApplicationElementGenerators(final List<ApplicationElementGenerator> appElementGenerators)
    {
        applicationElementGenerators.addAll(appElementGenerators);
    }

}
