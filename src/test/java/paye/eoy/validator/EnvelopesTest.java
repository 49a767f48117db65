/*
 * Wraps the IR envelope of the valid example in the two outer envelopes built by chris and eric,
 * and runs each through SeldeniaRunner for 2023-24 with tolerance checks off. A valid submission
 * writes no response and passes, with one P14 and no header details. A bad SMP amount gives an
 * error response holding exactly one error with the expected number. Each run passes an envelope
 * version, and the eric test repeats its checks for two versions.
 */
package paye.eoy.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hmrc.validator.result.ValidationStatus;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import paye.multiyear.TaxYear;
import seldenia.main.SeldeniaRunner;
import seldenia.params.PAYEValidationParams;
import seldenia.result.PAYEValidationResult;

/**
 * PAYE submissions in ChRIS and ERIC envelopes.
 */
public class EnvelopesTest {

	/**
	 * "250.0x" is not a number; the newline and indentation before OSPP make the text match only
	 * the SMP inside the example's amounts.
	 */
	private static final String BAD_SMP = "<SMP>250.0x</SMP>\n              <OSPP>";

	/** The IR envelope of the valid example, inside the given envelope. */
	private static String enveloped(String start, String end) throws Exception {
		String valid = new String(Files.readAllBytes(Paths.get("examples/valid-2324.xml")), StandardCharsets.UTF_8);
		// Takes the IR envelope up to and including its closing tag, so the example's own XML
		// declaration is left behind and a new one is added.
		String ir = valid.substring(valid.indexOf("<IRenvelope"), valid.indexOf("</IRenvelope>") + "</IRenvelope>".length());
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + start + ir + end;
	}

	private static String chris() throws Exception {
		return enveloped("<ChRISEnvelope xmlns=\"http://www.hmrc.gov.uk/ChRIS/Envelope/2\"><EnvelopeVersion>2.0</EnvelopeVersion><Body>",
				"</Body></ChRISEnvelope>");
	}

	private static String eric() throws Exception {
		return enveloped("<EricEnvelope xmlns=\"http://www.inlandrevenue.gov.uk/schemas/EricEnvelope\"><MessageBody>",
				"</MessageBody></EricEnvelope>");
	}

	private static PAYEValidationResult validate(String xml, StringWriter out, String ericVersion) throws Exception {
		PAYEValidationParams params = SeldeniaRunner.makeParams();
		params.setToleranceCheckRequired(false);
		params.setTaxYear(TaxYear.TAX_YEAR_2324);
		params.setEricEnvelopeVersion(ericVersion);
		return SeldeniaRunner.run(new StringReader(xml), out, params);
	}

	private static void assertValidWithoutResponse(String xml, String ericVersion) throws Exception {
		StringWriter out = new StringWriter();
		PAYEValidationResult result = validate(xml, out, ericVersion);
		// A passing submission writes nothing at all.
		assertEquals("", out.toString());
		assertEquals(ValidationStatus.PASSED, result.getQS2Result().getValidationStatus());
		assertEquals(1, result.getP14Count());
		assertNull(result.getBravaViaHeaderDetails());
	}

	private static void assertErrorResponse(String xml, String ericVersion, String number) throws Exception {
		StringWriter out = new StringWriter();
		validate(xml, out, ericVersion);
		String response = out.toString();
		// (?s) lets '.' cross lines, and the whole response must be a declaration followed by one
		// ErrorResponse; the response itself is the failure message.
		assertTrue(response, response.matches("(?s)<\\?xml[^>]*>\\s*<ErrorResponse .*<Number>" + number + "</Number>.*</ErrorResponse>\\s*"));
		// Counts Error elements: one more piece than matches.
		assertEquals(1, response.split("<Error>").length - 1);
	}

	@Test
	public void chrisSubmission() throws Exception {
		assertValidWithoutResponse(chris(), "1.5");
		// Errors of the envelope itself are suppressed.
		assertValidWithoutResponse(chris().replace("<EnvelopeVersion>2.0</EnvelopeVersion>", ""), "1.5");
		// The bad SMP inside the envelope gives error 5012.
		assertErrorResponse(chris().replace("<SMP>250.00</SMP>\n              <OSPP>", BAD_SMP), "1.5", "5012");
	}

	@Test
	public void ericSubmissionOfEachVersion() throws Exception {
		for (String version : new String[] {"1.5", "1.3"}) {
			assertValidWithoutResponse(eric(), version);
			// An unknown element before MessageBody does not stop validation.
			assertValidWithoutResponse(eric().replace("<MessageBody>", "<Unknown/><MessageBody>"), version);
			assertErrorResponse(eric().replace("<SMP>250.00</SMP>\n              <OSPP>", BAD_SMP), version, "5012");
		}
	}

	@Test
	public void envelopeWithoutItsIREnvelopeIsAnError() throws Exception {
		// An envelope with an empty body gives 6010; the next check shows the same for the other
		// envelope at version 1.3.
		assertErrorResponse("<ChRISEnvelope xmlns=\"http://www.hmrc.gov.uk/ChRIS/Envelope/2\"><EnvelopeVersion>2.0</EnvelopeVersion>"
				+ "<Body/></ChRISEnvelope>", "1.5", "6010");
		assertErrorResponse("<EricEnvelope xmlns=\"http://www.inlandrevenue.gov.uk/schemas/EricEnvelope\"><MessageBody/></EricEnvelope>",
				"1.3", "6010");
	}
}
