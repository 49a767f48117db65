/*
 * Runs the 05-06 to 06-07 converter's main on a temporary source folder and inspects the files it
 * writes into a target folder. The sources are an original return, an amended return built from it
 * by text replacement, a text file and an original without NetStatutoryPaymentsRecovered. Outputs
 * pass through flat, which removes whitespace between tags, so the checks concern element order
 * and content rather than layout.
 */
package jalsaRia.output.translator.tables.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The 05-06 to 06-07 converter, run as its command on an original and an amended return.
 */
public class Converter0506to0607Test {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A 05-06 return with PeriodEnd 2006-04-05, holding every amount the assertions look for after
	 * conversion.
	 */
	private static final String ORIGINAL = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<BravaViaMessage xmlns=\"http://www.bravavia.gov.uk/CM/envelope\"><Body>"
			+ "<IRenvelope xmlns=\"http://www.bravavia.gov.uk/taxation/EOY\"><IRheader><PeriodEnd>2006-04-05</PeriodEnd></IRheader>"
			+ "<EndOfYearReturn><ReturnType>Original</ReturnType>"
			+ "<P35><Summary><PAYE><P14Tax>100.00</P14Tax><SubcontractorTax>5.00</SubcontractorTax></PAYE>"
			+ "<CombinedAmounts><TotalNICsTaxAndStudentLoan>1500.50</TotalNICsTaxAndStudentLoan>"
			+ "<NetStatutoryPaymentsRecovered>200.25</NetStatutoryPaymentsRecovered><TaxCreditFunding>1.00</TaxCreditFunding>"
			+ "<TaxCredit>2.00</TaxCredit><NetTaxCredits>3.00</NetTaxCredits><NetDeductions>4.00</NetDeductions>"
			+ "<TotalTaxAndNIC>1300.25</TotalTaxAndNIC></CombinedAmounts></Summary></P35>"
			+ "<P14><PayAndTax><ThisEmp><TaxablePay>10.00</TaxablePay><TaxCredit>1.00</TaxCredit></ThisEmp></PayAndTax></P14>"
			+ "<PartTotals><TotalTaxCredits>1.00</TotalTaxCredits></PartTotals>"
			+ "</EndOfYearReturn></IRenvelope></Body></BravaViaMessage>";

	/** The same amounts in an amended return, which also keeps an original P35 section. */
	private static final String AMENDED = ORIGINAL.replace("Original", "Amended").replace("P35>", "P35Amended>")
			.replace("<P14>", "<P35><Summary><CombinedAmounts><TotalNICsTaxAndStudentLoan>9.00</TotalNICsTaxAndStudentLoan>"
					+ "<NetStatutoryPaymentsRecovered>1.00</NetStatutoryPaymentsRecovered></CombinedAmounts></Summary></P35><P14>");

	/**
	 * Decodes the file as UTF-8 and joins tags, e.g. ">\n  <" becomes "><"; whitespace inside text
	 * is kept.
	 */
	private static String flat(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replaceAll(">\\s+<", "><");
	}

	@Test
	public void convertsEachReturnInItsOwnSection() throws Exception {
		File source = folder.newFolder("source");
		File target = folder.newFolder("target");
		Files.write(new File(source, "original.xml").toPath(), ORIGINAL.getBytes(StandardCharsets.UTF_8));
		Files.write(new File(source, "amended.xml").toPath(), AMENDED.getBytes(StandardCharsets.UTF_8));
		Files.write(new File(source, "notes.txt").toPath(), "not a return".getBytes(StandardCharsets.UTF_8));
		// Without a NetStatutoryPaymentsRecovered there is nothing to place the new amounts after.
		Files.write(new File(source, "norecovered.xml").toPath(), ORIGINAL.replace("<NetStatutoryPaymentsRecovered>200.25</NetStatutoryPaymentsRecovered>", "")
				.getBytes(StandardCharsets.UTF_8));

		// The target folder comes first, then the source folder.
		Converter0506to0607.main(new String[] {target.getPath(), source.getPath()});

		// The text file produces no output.
		assertFalse(new File(target, "notes.txt").exists());
		String original = flat(new File(target, "original.xml"));
		// The IR envelope moves to the namespace carrying the 06-07 suffix.
		assertTrue(original.contains("<IRenvelope xmlns=\"http://www.bravavia.gov.uk/taxation/EOY/06-07/1\">"));
		// The period end moves forward one year, 2006-04-05 to 2007-04-05.
		assertTrue(original.contains("<PeriodEnd>2007-04-05</PeriodEnd>"));
		// SubcontractorTax leaves PAYE.
		assertTrue(original.contains("<PAYE><P14Tax>100.00</P14Tax></PAYE>"));
		// CombinedLessStatutoryRecovered and SubcontractorTax 0.00 follow
		// NetStatutoryPaymentsRecovered, and the tax credit amounts between it and TotalTaxAndNIC
		// are gone. Its 1300.25 equals both 1500.50 minus 200.25 and the TotalTaxAndNIC value, so
		// this check cannot tell which one it comes from.
		assertTrue(original.contains("<NetStatutoryPaymentsRecovered>200.25</NetStatutoryPaymentsRecovered>"
				+ "<CombinedLessStatutoryRecovered>1300.25</CombinedLessStatutoryRecovered><SubcontractorTax>0.00</SubcontractorTax>"
				+ "<TotalTaxAndNIC>1300.25</TotalTaxAndNIC></CombinedAmounts>"));
		// TaxCredit is dropped from ThisEmp.
		assertTrue(original.contains("<ThisEmp><TaxablePay>10.00</TaxablePay></ThisEmp>"));
		// PartTotals is emptied and written in self-closing form with a space.
		assertTrue(original.contains("<PartTotals />"));

		String norecovered = flat(new File(target, "norecovered.xml"));
		// With no NetStatutoryPaymentsRecovered, neither new element is inserted, and
		// TotalTaxAndNIC follows TotalNICsTaxAndStudentLoan directly.
		assertTrue(norecovered.contains("<TotalNICsTaxAndStudentLoan>1500.50</TotalNICsTaxAndStudentLoan><TotalTaxAndNIC>"));

		String amended = flat(new File(target, "amended.xml"));
		// In an amended return the conversion is applied inside P35Amended.
		assertTrue(amended.contains("<P35Amended><Summary><PAYE><P14Tax>100.00</P14Tax></PAYE><CombinedAmounts>"
				+ "<TotalNICsTaxAndStudentLoan>1500.50</TotalNICsTaxAndStudentLoan><NetStatutoryPaymentsRecovered>200.25</NetStatutoryPaymentsRecovered>"
				+ "<CombinedLessStatutoryRecovered>1300.25</CombinedLessStatutoryRecovered><SubcontractorTax>0.00</SubcontractorTax>"));
		// The original P35 kept in the amended return passes through untouched.
		assertTrue(amended.contains("<P35><Summary><CombinedAmounts><TotalNICsTaxAndStudentLoan>9.00</TotalNICsTaxAndStudentLoan>"
				+ "<NetStatutoryPaymentsRecovered>1.00</NetStatutoryPaymentsRecovered></CombinedAmounts></Summary></P35>"));
	}
}
