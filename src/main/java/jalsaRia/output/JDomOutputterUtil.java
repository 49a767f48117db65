package jalsaRia.output;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

import org.jdom.Document;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Writes JDOM documents.
 */
public final class JDomOutputterUtil
{
    private JDomOutputterUtil()
    {
    }

    /**
     * Writes and flushes the document. Nothing is written to a null writer, nor for a document
     * without a root element (no response element was generated).
     */
    public static void writeToOutput(Writer out, Document doc, Format fmt)
    {
        if (out == null || !doc.hasRootElement())
        {
            return;
        }
        try
        {
            new XMLOutputter(fmt).output(doc, out);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
