/*
 * Runs the validator on the example files through the runner's run and main entry points and
 * through the factory's library call. The tests check the response envelope, the numbering of
 * schema errors, a command-line run given only a file path, the handling of an unknown envelope,
 * interruption and the reported rules version. params() starts from the runner's own defaults,
 * turns the tolerance check off and fixes the year at 2324. Results here therefore show every
 * business error without the tolerance filter.
 */
package seldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hmrc.validator.result.ValidationStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FilterReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import paye.eoy.types.SubmissionType;
import paye.multiyear.TaxYear;
import seldenia.main.SeldeniaRunner;
import seldenia.params.PAYEValidationParams;
import seldenia.result.PAYEValidationResult;

/**
 * The validator's jobs, from the command line and the library call, on the examples.
 */
public class SubmissionValidatorTest {

	/**
	 * These paths are relative to the working directory, so tests must run from the folder holding
	 * examples/.
	 */
	static final File VALID = new File("examples/valid-2324.xml");
	static final File SCHEMA_ERRORS = new File("examples/schema-errors-2324.xml");

	static PAYEValidationParams params() {
		PAYEValidationParams params = SeldeniaRunner.makeParams();
		params.setToleranceCheckRequired(false);
		params.setTaxYear(TaxYear.TAX_YEAR_2324);
		return params;
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void validSubmissionGetsTheEnvelopeWithoutErrors() throws Exception {
		StringWriter out = new StringWriter();
		PAYEValidationResult result = SeldeniaRunner.run(VALID, out, params());

		// The correlation ID and tax office number come back from the example's header. A valid
		// file gets the qualifier response with no ErrorResponse, one P14 and both stages passed.
		assertTrue(out.toString().contains("<CorrelationID>1A2B3C4D</CorrelationID>"));
		assertTrue(out.toString().contains("<Qualifier>response</Qualifier>"));
		assertFalse(out.toString().contains("ErrorResponse"));
		assertEquals(TaxYear.TAX_YEAR_2324, result.getTaxYear());
		assertEquals(SubmissionType.COMPLETE, result.getSubmissionType());
		assertEquals(1, result.getP14Count());
		assertEquals(ValidationStatus.PASSED, result.getQS2Result().getValidationStatus());
		assertEquals(ValidationStatus.PASSED, result.getQS3Result().getValidationStatus());
		assertEquals("1A2B3C4D", result.getBravaViaHeaderDetails().getCorrelationId());
		assertEquals("123", result.getBravaViaHeaderDetails().getTaxOfficeNumber());
	}

	@Test
	public void schemaErrorsBecomeNumberedErrors() throws Exception {
		StringWriter out = new StringWriter();
		PAYEValidationResult result = SubmissionValidatorFactory.getInstance()
				.validateSubmission(new FileReader(SCHEMA_ERRORS), out, params());

		String response = out.toString();
		assertTrue(response.contains("<Qualifier>error</Qualifier>"));
		assertTrue(response.contains("<MessageCount>2</MessageCount>"));
		// (?s) lets .* span newlines. Each pattern ties an error number to type schema, non-empty
		// text and a location, in that order, with any whitespace allowed between the elements.
		assertTrue(response.matches("(?s).*<Number>5012</Number>\\s*<Type>schema</Type>\\s*<Text>[^<]+</Text>\\s*<Location>SMP recovered</Location>.*"));
		assertTrue(response.matches("(?s).*<Number>6010</Number>\\s*<Type>schema</Type>\\s*<Text>[^<]+</Text>\\s*<Location>Total tax and NIC</Location>.*"));
		assertEquals(2, result.getJalsaRiaErrors().size());
		assertEquals(ValidationStatus.FAILED, result.getQS2Result().getValidationStatus());
		// QS2's error count matches the two schema errors.
		assertEquals(2, result.getQS2Result().getErrorCount());
	}

	@Test
	public void commandLineEstimatesTheTaxYearFromThePeriodEnd() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// main writes its response to System.out, so output is captured here, and finally restores
		// the stream even if main throws.
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			// main gets only the file path and no year, yet the response must still hold both
			// schema errors.
			SeldeniaRunner.main(new String[] {SCHEMA_ERRORS.getPath()});
		} finally {
			System.setOut(stdout);
		}
		String response = captured.toString("UTF-8");
		assertTrue(response.startsWith("<?xml"));
		assertTrue(response.contains("<Number>5012</Number>"));
		assertTrue(response.contains("<Number>6010</Number>"));
	}

	@Test
	public void envelopeWithoutAKnownIREnvelopeIsAnError() throws Exception {
		// With an envelope reference year the validator does not recognise, it reports 6010
		// located at IRenvelope.
		String xml = read(VALID).replace("EOY/23-24/1", "EOY/99-00/1");
		StringWriter out = new StringWriter();
		SeldeniaRunner.run(new StringReader(xml), out, params());
		assertTrue(out.toString().matches("(?s).*<Number>6010</Number>.*<Location>IRenvelope</Location>.*"));
	}

	@Test
	public void interruptStopsTheValidation() throws Exception {
		final SubmissionValidator validator = SubmissionValidatorFactory.getInstance();
		// Interrupts once the parser has read the first block of the document.
		Reader interrupting = new FilterReader(new StringReader(read(VALID))) {
			@Override
			public int read(char[] buffer, int offset, int length) throws IOException {
				// Each read is capped at 200 characters so the parser needs many reads, and the
				// interrupt is raised after the very first one.
				int count = super.read(buffer, offset, Math.min(length, 200));
				validator.interrupt();
				return count;
			}
		};
		// An interrupted validation still returns a result, with no P14 counted and no submission
		// type.
		PAYEValidationResult result = validator.validateSubmission(interrupting, null, params());
		assertEquals(0, result.getP14Count());
		assertNull(result.getSubmissionType());
	}

	@Test
	public void businessRulesVersionIsReported() {
		// The exact string is compared, so any change to the rules version text must be copied
		// here.
		assertEquals("Version 1.0, Rev: 1, Thu, 17 Dec 2026", SubmissionValidatorFactory.getInstance().getBusinessRulesVersion());
	}
}
