/*
 * Validates submissions through SubmissionValidatorFactory on the EDI, FBI and Paper channels, and
 * exercises the paper Fixup tool and its FixupReader. respond builds parameters for 2023-24 with
 * tolerance checks off and returns the response written for the submission. The EDI test compares
 * that response with the one for the same return in the year's versioned namespace. The paper
 * tests look for the response qualifier, and the Fixup tests inspect the rewritten XML.
 */
package paye.eoy.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

import com.jallevel.hmrc.paye.paper.Fixup;
import com.jallevel.hmrc.paye.paper.FixupReader;

import paye.channel.SubmissionChannel;
import paye.multiyear.TaxYear;
import seldenia.SubmissionValidatorFactory;
import seldenia.params.PAYEValidationParams;

/**
 * The EDI and Paper channels, and the Fixup tool.
 */
public class ChannelsTest {

	/**
	 * The path is relative, so the tests run from the project folder.
	 */
	private static final String PAPER = "examples/paper-2324.xml";

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	private static String respond(String xml, SubmissionChannel channel) throws Exception {
		// Built directly, not through makeParams, with only year, tolerance and channel set.
		PAYEValidationParams params = new PAYEValidationParams();
		params.setTaxYear(TaxYear.TAX_YEAR_2324);
		params.setToleranceCheckRequired(false);
		params.setChannel(channel);
		StringWriter out = new StringWriter();
		SubmissionValidatorFactory.getInstance().validateSubmission(new StringReader(xml), out, params);
		return out.toString();
	}

	@Test
	public void ediSubmissionInTheUnversionedNamespaceIsReadInTheYearsNamespace() throws Exception {
		// A twin with a rule error, so the responses have something to compare.
		String fbi = read("examples/rule-errors-2324.xml");
		// Differs from the FBI twin only in the namespace, which loses its year suffix.
		String edi = fbi.replace("\"http://www.bravavia.gov.uk/taxation/EOY/23-24/1\"", "\"http://www.bravavia.gov.uk/taxation/EOY\"");
		String response = respond(fbi, SubmissionChannel.FBI);
		// Ensures the response carries an error, so the next equality is not between two empty
		// responses.
		assertTrue(response.contains("<Number>7100</Number>"));
		// Identical responses show the EDI channel reads the unversioned namespace as the year's.
		assertEquals(response, respond(edi, SubmissionChannel.EDI));
	}

	@Test
	public void paperSubmissionIsRewrittenThenValidated() throws Exception {
		String response = respond(read(PAPER), SubmissionChannel.Paper);
		assertTrue(response.contains("<Qualifier>response</Qualifier>"));
		// The ampersand from the paper return is written escaped in the response.
		assertTrue(response.contains("<EmailAddress>pay&amp;roll@example.com</EmailAddress>"));
		// On paper an ECON is not checked for its check letter (see the EDI test for the same ECON on FBI).
		String badLetter = read(PAPER).replace("E3123456H", "E3123456A");
		// A bad check letter still yields a response qualifier on paper.
		assertTrue(respond(badLetter, SubmissionChannel.Paper).contains("<Qualifier>response</Qualifier>"));
	}

	@Test
	public void paperReturnWithAUniqueIDValidates() throws Exception {
		// Inserts UniqueID and ArchiveNumber at the start of EndOfYearReturn.
		String paper = read(PAPER).replace("<EndOfYearReturn>",
				"<EndOfYearReturn>\n        <UniqueID><Ref>PX-77</Ref></UniqueID>\n        <ArchiveNumber>A-991</ArchiveNumber>");
		String response = respond(paper, SubmissionChannel.Paper);
		assertTrue(response.contains("<Qualifier>response</Qualifier>"));
		assertFalse(response.contains("ErrorResponse"));
	}

	@Test
	public void emptyElementStartingAHeldBackBlockIsWrittenOnce() throws Exception {
		// Makes SSP, the element before the moved block, an empty element.
		String paper = read(PAPER).replace("<SSP>0.00</SSP>\n          <SMP>250.00</SMP>\n          <PayAndTax>",
				"<SSP/>\n          <SMP>250.00</SMP>\n          <PayAndTax>");
		StringWriter out = new StringWriter();
		Reader reader = new FixupReader(new StringReader(paper), TaxYear.TAX_YEAR_2324);
		// Reads one character at a time until -1.
		for (int c = reader.read(); c != -1; c = reader.read()) {
			out.write(c);
		}
		// With whitespace removed, SSP/ must sit straight after </NIC> and before SMP.
		assertTrue(out.toString().replaceAll("\\s", "").contains("</NIC><SSP/><SMP>"));
		// Splitting gives one more piece than there are occurrences, so this asserts SSP/ appears
		// once.
		assertEquals(1, out.toString().split("<SSP/>").length - 1);
	}

	@Test
	public void fixupPrintsWellFormedXmlThenTheElapsedTime() throws Exception {
		// Adds a second P14 holding only a name.
		String paper = read(PAPER).replace("</P14>", "</P14>\n        <P14><Name><Fore>KIM</Fore></Name></P14>");
		java.io.File file = java.io.File.createTempFile("paper", ".xml");
		file.deleteOnExit();
		Files.write(file.toPath(), paper.getBytes(StandardCharsets.UTF_8));
		PrintStream stdout = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			Fixup.main(new String[] {file.getPath()});
		} finally {
			System.setOut(stdout);
		}
		String output = captured.toString("UTF-8");
		// The XML runs to the last '>'; what follows must be digits alone, the elapsed time.
		String xml = output.substring(0, output.lastIndexOf('>') + 1);
		assertTrue(output.substring(xml.length()).trim().matches("[0-9]+"));
		// Parsing throws if the output is not well formed.
		DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		assertTrue(xml.contains("<!-- A paper return"));
		// Address appears empty, and not twice in a row.
		assertTrue(xml.contains("<Address/>") && !xml.contains("<Address/><Address/>"));
		assertTrue(xml.contains("pay&amp;roll@example.com"));
		// The moved block stays with its own P14: the added P14 has none.
		assertTrue(xml.replaceAll("\\s", "").contains("<P14><Name><Fore>KIM</Fore></Name></P14>"));
		// Exactly one PayAndTax in the output.
		assertEquals(1, xml.split("<PayAndTax>").length - 1);
	}
}
