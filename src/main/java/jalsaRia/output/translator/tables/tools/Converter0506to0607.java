package jalsaRia.output.translator.tables.tools;

import com.jallevel.logging.LoggerFactory;

import jalsaRia.output.JDomOutputterUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;

/**
 * This is a utility class to convert an 0506 request message to an 0607 message.
 * It reads the XML from an input file, makes some additions and reformatting, then writes the XML
 * out to a new file.
 *
 */
public class Converter0506to0607
{
    /**
     * Shown in the usage message logged when the program runs with no arguments.
     */
    private static final String INFO = "Converts an 0506 request message to 0607.";
    private static final Logger LOGGER = LoggerFactory.getLogger("jalsaria");

    /**
     * One shared converter instance, used by every converter and for every file.
     */
    private static final XmlConverter XML_CONVERTER = new XmlConverter();

    /**
     * Every XPath in this class starts from this end-of-year return prefix.
     */
    private static final String EOY = "/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn";

    /**
     * Main.
     *
     * @param args A list of OPTIONAL parameters (<b>but note that one cannot be specified without the other</b>):
     *             <i>(1) &lt;target directory&gt;	The place to drop all the converted files.</i> Default is <em>c:\temp</em>.
     *             <i>(2) &lt;source directory&gt;   	The place where our sources are.</i> Default is:
     *             <em>
     *             D:\development\ir\testdata\data\ProcessingErrors\ProcessingErrors0506
     *             </em>
     */
    public static void main(final String[] args)
    {
        //Check number of parameters
        // One directory cannot be given without the other.
        if(args.length == 1)
        {
            LOGGER.warning("[<target directory>] [<source directory>]\n" + INFO);
            return;
        }
        String targetDirName;
        // With no arguments, both directory defaults are used. With any arguments, the first is
        // the target and the second is the source.
        if(args.length == 0)
        {
            LOGGER.info("[<target directory>] [<source directory>]\n" + INFO);
            targetDirName = "c:\\temp";
        }
        else
        {
            targetDirName = args[0];
        }

        String sourceDirName;
        if(args.length == 0)
        {
            sourceDirName = "D:\\development\\ir\\testdata\\data\\ProcessingErrors\\ProcessingErrors0506";
        }
        else
        {
            sourceDirName = args[1];
        }

        // OK - Let's roll...
        File sourceDir  = new File(sourceDirName);

        final Converter0506to0607 converter = new Converter0506to0607();

        converter.convert(sourceDir, new File(targetDirName));
    }

    /**
     * Converts stuff.
     *
     * @param sourceDir The directory holding the files to be converted.
     * @param targetDir The place to drop all the converted files.
     */
    public void convert(final File sourceDir, final File targetDir)
    {
        // only convert XML files.
        FilenameFilter filter = new FilenameFilter()
        {
            @Override
            public boolean accept(File dir,String name)
            {
                // The suffix match is case-sensitive, so a file ending in ".XML" is not converted.
                return name.endsWith(".xml");
            }
        };

        // Go through an array of files and fix them
        File[] filesInDir = sourceDir.listFiles(filter);
        if (filesInDir == null)
        {
            LOGGER.warning("Not a directory: " + sourceDir);
            return;
        }
        for (int i = 0; i < filesInDir.length; i++)
        {
            File file = filesInDir[i];

            // This is the same file as the listed one, rebuilt from the source directory path and
            // its name.
            File sourceFile = new File(sourceDir.getPath() + File.separatorChar + file.getName());
            try
            {
                // Get the XML from the input file.
                String xml = XML_CONVERTER.readFile(sourceFile);

                SAXBuilder builder = new SAXBuilder();
                // The text read from the file is parsed from a string, so the whole file is held
                // in memory at once.
                Document document = builder.build(new StringReader(xml));

                String subContractorXPath;
                String p35SubcontractorTaxPath;
                String p35CombinedTaxCreditFundingPath;
                String p35AmendedCombinedTaxCreditFundingPath;
                String p35CombinedTaxCreditPath;
                String p35AmendedCombinedTaxCreditPath;
                String p35NetTaxCreditsPath;
                String p35AmendedNetTaxCreditsPath;
                String p35NetDeductionsPath;
                String p35AmendedNetDeductionsPath;
                String p14ThisEmpTaxCreditPath;
                String p14AmendedThisEmpTaxCreditPath;
                String partTotalsTaxCreditsPath;
                String partTotalsAmendedTaxCreditsPath;
                String periodEndPath;
                // Retrieve the text from the return type.
                String returnTypeType = XML_CONVERTER.getElementText(document, EOY + "/eoy:ReturnType");

                subContractorXPath = EOY + "/eoy:P35/eoy:Summary/eoy:PAYE/eoy:SubcontractorTax";
                // The old SubcontractorTax under PAYE is removed before the new one is added under
                // CombinedAmounts, in both the P35 and P35Amended sections.
                XML_CONVERTER.removeElement(document, subContractorXPath);
                subContractorXPath =  EOY + "/eoy:P35Amended/eoy:Summary/eoy:PAYE/eoy:SubcontractorTax";   // Amended version of it
                XML_CONVERTER.removeElement(document, subContractorXPath);

                // Add the extra stuff in the right place
                if("Amended".equalsIgnoreCase(returnTypeType))
                {
                    // The ReturnType text decides which section receives the new elements,
                    // ignoring case. For any other value, or when it is absent, nothing is added,
                    // but all the removals below still run.
                    convert(document, "P35Amended");
                }
                else if("Original".equalsIgnoreCase(returnTypeType))
                {
                    convert(document, "P35");
                }

                // P35 Summary
                // 1. Remove SubcontractorTax         from path  /ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:P35/eoy:Summary/eoy:PAYE
                // done earlier
                p35SubcontractorTaxPath = EOY + "/eoy:P35/eoy:Summary/eoy:PAYE/eoy:SubcontractorTax";
                // This repeats the PAYE removal already done before the section conversion.
                XML_CONVERTER.removeElement(document, p35SubcontractorTaxPath);
                // 2. Remove TaxCreditFunding         from path  /ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:P35/eoy:Summary/eoy:CombinedAmounts
                p35CombinedTaxCreditFundingPath = EOY + "/eoy:P35/eoy:Summary/eoy:CombinedAmounts/eoy:TaxCreditFunding";
                XML_CONVERTER.removeElement(document, p35CombinedTaxCreditFundingPath);
                p35AmendedCombinedTaxCreditFundingPath = EOY + "/eoy:P35Amended/eoy:Summary/eoy:CombinedAmounts/eoy:TaxCreditFunding";
                XML_CONVERTER.removeElement(document, p35AmendedCombinedTaxCreditFundingPath);
                // 3. Remove TaxCredit                from path  /ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:P35/eoy:Summary/eoy:CombinedAmounts
                p35CombinedTaxCreditPath = EOY + "/eoy:P35/eoy:Summary/eoy:CombinedAmounts/eoy:TaxCredit";
                XML_CONVERTER.removeElement(document, p35CombinedTaxCreditPath);
                p35AmendedCombinedTaxCreditPath = EOY + "/eoy:P35Amended/eoy:Summary/eoy:CombinedAmounts/eoy:TaxCredit";
                XML_CONVERTER.removeElement(document, p35AmendedCombinedTaxCreditPath);
                // 4. Remove NetTaxCredits            from path  /ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:P35/eoy:Summary/eoy:CombinedAmounts
                p35NetTaxCreditsPath = EOY + "/eoy:P35/eoy:Summary/eoy:CombinedAmounts/eoy:NetTaxCredits";
                XML_CONVERTER.removeElement(document, p35NetTaxCreditsPath);
                p35AmendedNetTaxCreditsPath = EOY + "/eoy:P35Amended/eoy:Summary/eoy:CombinedAmounts/eoy:NetTaxCredits";
                XML_CONVERTER.removeElement(document, p35AmendedNetTaxCreditsPath);
                // 5. Remove NetDeductions            from path  /ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:P35/eoy:Summary/eoy:CombinedAmounts
                p35NetDeductionsPath = EOY + "/eoy:P35/eoy:Summary/eoy:CombinedAmounts/eoy:NetDeductions";
                XML_CONVERTER.removeElement(document, p35NetDeductionsPath);
                p35AmendedNetDeductionsPath = EOY + "/eoy:P35Amended/eoy:Summary/eoy:CombinedAmounts/eoy:NetDeductions";
                XML_CONVERTER.removeElement(document, p35AmendedNetDeductionsPath);

                // P14
                // 6. Remove TaxCredit ThisEmp          from path  /ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:P14/eoy:PayAndTax/eoy:ThisEmp
                p14ThisEmpTaxCreditPath = EOY + "/eoy:P14/eoy:PayAndTax/eoy:ThisEmp/eoy:TaxCredit";
                XML_CONVERTER.removeElement(document, p14ThisEmpTaxCreditPath);
                p14AmendedThisEmpTaxCreditPath = EOY + "/eoy:P14Amended/eoy:PayAndTax/eoy:ThisEmp/eoy:TaxCredit";
                XML_CONVERTER.removeElement(document, p14AmendedThisEmpTaxCreditPath);

                // Part totals
                // 7. Remove TotalTaxCredits          from path  /ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:PartTotals
                partTotalsTaxCreditsPath = EOY + "/eoy:PartTotals/eoy:TotalTaxCredits";
                XML_CONVERTER.removeElement(document, partTotalsTaxCreditsPath);
                partTotalsAmendedTaxCreditsPath = EOY + "/eoy:PartTotalsAmended/eoy:TotalTaxCredits";
                XML_CONVERTER.removeElement(document, partTotalsAmendedTaxCreditsPath);

                // THEN FINALLY (THE END OF YEAR RETURN CHANGES)
                // 8. Update for output to new PeriodEnd '2007-04-05'
                periodEndPath = "/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:IRheader/eoy:PeriodEnd";
                // PeriodEnd is set under IRheader for every file, whatever the return type.
                XML_CONVERTER.setElementText(periodEndPath, "2007-04-05", document);
                // Now we have finished the conversion we ought to format it.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // UTF-8 throughout, the encoding the XML declaration names.
                Writer output = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
                JDomOutputterUtil.writeToOutput(output, document, Format.getPrettyFormat());
                // get the xml to a string.
                String xmlDocument = outputStream.toString("UTF-8");

                // Now we write out to a file
                xmlDocument = xmlDocument.replaceAll("http://www.bravavia.gov.uk/taxation/EOY", "http://www.bravavia.gov.uk/taxation/EOY/06-07/1");
                // The namespace was rewritten on the serialised text, so every occurrence is
                // changed, including inside longer URIs. The output keeps the source file name and
                // replaces any file of that name in the target directory.
                try (OutputStream fileOutputStream = new FileOutputStream(targetDir.getPath() + File.separatorChar + file.getName()))
                {
                    fileOutputStream.write(xmlDocument.getBytes(StandardCharsets.UTF_8));
                }
                outputStream.close();
            }
            catch (FileNotFoundException e)
            {
                // Each failure prints its trace and the loop goes on with the next file. A failure
                // while writing can leave a partly written output file.
                e.printStackTrace();
            }
            catch (JDOMException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * The second part of the conversion. This adds the stuff to the relevant SECTION (either P35 or P35Amended).
     *
     * @param document            The document to convert.
     * @param periodSection       The section to which the code changes need to be applied (either P35 or P35Amended).
     * @throws org.jdom.JDOMException If an XPath cannot be evaluated.
     */
    private void convert(final Document document, final String periodSection) throws JDOMException
    {
        // Order matters. CombinedLessStatutoryRecovered goes in after
        // NetStatutoryPaymentsRecovered, then SubcontractorTax goes in after it, so
        // CombinedAmounts ends with those three in that order.
        String combinedLessStatutoryRecoveredStr;
        // 9. Add CombinedLessStatutoryRecovered (= TotalNICsTaxAndStudentLoan - NetStatutoryPaymentsRecovered)
        //    after NetStatutoryPaymentsRecovered in CombinedAmounts
        // 10. Add SubcontractorTax (0.00) after CombinedLessStatutoryRecovered in CombinedAmounts
        String totalNicTaxAndStudentLoanStr = XML_CONVERTER.getElementText(document, EOY + "/eoy:" + periodSection + "/eoy:Summary/eoy:CombinedAmounts/eoy:TotalNICsTaxAndStudentLoan");
        // CombinedLessStatutoryRecovered is added only when the section has
        // TotalNICsTaxAndStudentLoan.
        if(totalNicTaxAndStudentLoanStr != null)
        {
            // Get the data for the elements to add
            String netStatutoryPaymentsRecoveredStr = XML_CONVERTER.getElementText(document, EOY + "/eoy:" + periodSection + "/eoy:Summary/eoy:CombinedAmounts/eoy:NetStatutoryPaymentsRecovered");
            try
            {
                BigDecimal totalNicTaxAndStudentLoan = new BigDecimal(totalNicTaxAndStudentLoanStr);
                BigDecimal netStatutoryPaymentsRecovered = new BigDecimal(netStatutoryPaymentsRecoveredStr);
                // For example, 1500.50 minus 200.25 gives 1300.25.
                BigDecimal combinedLessStatutoryRecovered = totalNicTaxAndStudentLoan.subtract(netStatutoryPaymentsRecovered);
                NumberFormat nf = NumberFormat.getInstance(Locale.ROOT);
                // The result always has exactly two decimals, a decimal point and no thousands
                // separators, so 1300.5 becomes "1300.50".
                nf.setMaximumFractionDigits(2);
                nf.setMinimumFractionDigits(2);
                nf.setGroupingUsed(false);
                combinedLessStatutoryRecoveredStr = nf.format(combinedLessStatutoryRecovered.doubleValue());
            }
            catch (NumberFormatException | NullPointerException e)
            {
                // Text in either amount that is not a number, or a missing
                // NetStatutoryPaymentsRecovered, gives "0.00" instead of a computed value.
                combinedLessStatutoryRecoveredStr = "0.00";
            }

            // Create an element, and then set its text.
            XML_CONVERTER.createElementAfterElement(document, "CombinedLessStatutoryRecovered", EOY + "/eoy:" + periodSection + "/eoy:Summary/eoy:CombinedAmounts/eoy:NetStatutoryPaymentsRecovered");
            XML_CONVERTER.setElementText(EOY + "/eoy:" + periodSection + "/eoy:Summary/eoy:CombinedAmounts/eoy:CombinedLessStatutoryRecovered", combinedLessStatutoryRecoveredStr, document);
        }

        // SubcontractorTax is placed relative to CombinedLessStatutoryRecovered, so its position
        // depends on the block above having created that element.
        XML_CONVERTER.createElementAfterElement(document, "SubcontractorTax", EOY + "/eoy:" + periodSection + "/eoy:Summary/eoy:CombinedAmounts/eoy:CombinedLessStatutoryRecovered");
        XML_CONVERTER.setElementText(EOY + "/eoy:" + periodSection + "/eoy:Summary/eoy:CombinedAmounts/eoy:SubcontractorTax", "0.00", document);
    }
}
