package jalsaRia.output.translator.tables.tools;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

/**
 * Reads and edits a 2005-06 submission by XPath. The prefix "ir" stands for the gateway envelope
 * namespace and "eoy" for the 2005-06 End-of-Year namespace. An XPath that matches nothing
 * changes nothing.
 */
public class XmlConverter
{
    private static final String IR_NAMESPACE = "http://www.bravavia.gov.uk/CM/envelope";
    private static final String EOY_NAMESPACE = "http://www.bravavia.gov.uk/taxation/EOY";

    public String readFile(final File file) throws IOException
    {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * @return the trimmed text of the first element matched, or null when none is
     */
    public String getElementText(final Document document, final String xpath) throws JDOMException
    {
        Element element = (Element) compile(xpath).selectSingleNode(document);
        return element == null ? null : element.getTextTrim();
    }

    /**
     * Removes every element matched.
     */
    public void removeElement(final Document document, final String xpath) throws JDOMException
    {
        for (Element element : select(document, xpath))
        {
            element.detach();
        }
    }

    /**
     * Sets the text of every element matched.
     */
    public void setElementText(final String xpath, final String text, final Document document) throws JDOMException
    {
        for (Element element : select(document, xpath))
        {
            element.setText(text);
        }
    }

    /**
     * Adds an empty element of the given name, in its sibling's namespace, right after every
     * element matched.
     */
    public void createElementAfterElement(final Document document, final String newLocalName, final String siblingXPath)
            throws JDOMException
    {
        for (Element sibling : select(document, siblingXPath))
        {
            Element parent = sibling.getParentElement();
            parent.addContent(parent.indexOf(sibling) + 1, new Element(newLocalName, sibling.getNamespace()));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Element> select(final Document document, final String xpath) throws JDOMException
    {
        return compile(xpath).selectNodes(document);
    }

    private static XPath compile(final String xpath) throws JDOMException
    {
        XPath compiled = XPath.newInstance(xpath);
        compiled.addNamespace("ir", IR_NAMESPACE);
        compiled.addNamespace("eoy", EOY_NAMESPACE);
        return compiled;
    }
}
