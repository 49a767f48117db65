/*
 * Runs the library validation call on one example submission and checks how the tolerance check,
 * schema errors and result injection shape both the response text and the result object. The XML
 * is edited by string replacement into variants with a check-letter error and an SSP figure that
 * does not add up. Each test builds its params through params(), which fixes the year at 2324, and
 * then changes only the flags it tests. It passes the XML to validate(), which reads it from a
 * fresh StringReader and writes the response into the given writer. Error numbers are checked in
 * the response text, and stage statuses and error lists in the result.
 */
package paye.eoy.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jallevel.docValidator.ValidationException;

import hmrc.validator.result.ValidationStatus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import paye.multiyear.TaxYear;
import paye.tolerances.parameters.ToleranceNotSupportedException;
import seldenia.SubmissionValidatorFactory;
import seldenia.params.PAYEValidationParams;
import seldenia.result.PAYEValidationResult;

/**
 * The tolerance check, the DNA errors and the injected result, through the library call.
 */
public class ToleranceAndResultTest {

	/** An ECON with a wrong check letter (DNA) and an SSP recovered that does not add up (TYPE_1, QS3). */
	private static String bothToleranceKinds() throws Exception {
		// The second replace must match the example file's exact newline and indentation; if that
		// layout changes, nothing is replaced and the variant silently loses its SSP error.
		return read("examples/valid-2324.xml").replace("E3123456H", "E3123456A")
				.replace("<SSP>0.00</SSP>\n              <SMP>", "<SSP>10.00</SSP>\n              <SMP>");
	}

	private static String read(String path) throws Exception {
		// The path is resolved against the working directory, so these tests must run from the
		// folder that holds examples/.
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	private static PAYEValidationParams params() {
		PAYEValidationParams params = new PAYEValidationParams();
		// Every test here starts from the 2324 year; zeroThresholdsNeedNoThresholdsOfTheYear
		// overrides it.
		params.setTaxYear(TaxYear.TAX_YEAR_2324);
		return params;
	}

	private static PAYEValidationResult validate(String xml, StringWriter out, PAYEValidationParams params) throws Exception {
		// The writer may be null; tests that only inspect the result pass null.
		return SubmissionValidatorFactory.getInstance().validateSubmission(new StringReader(xml), out, params);
	}

	@Test
	public void toleranceCheckHoldsBackDNAErrorsAndJudgesTheStages() throws Exception {
		StringWriter out = new StringWriter();
		PAYEValidationResult result = validate(bothToleranceKinds(), out, params());

		// params() leaves the tolerance flag as set, and the DNA error 7100 is held back while the
		// QS3 error 7335 stays. QS2 therefore passes, and QS3 fails even though its monetary
		// discrepancy compares equal to zero.
		assertFalse(out.toString().contains("<Number>7100</Number>"));
		assertTrue(out.toString().contains("<Number>7335</Number>"));
		assertEquals(1, result.getJalsaRiaErrors().size());
		assertEquals(ValidationStatus.PASSED, result.getQS2Result().getValidationStatus());
		assertEquals(ValidationStatus.FAILED, result.getQS3Result().getValidationStatus());
		assertEquals(0, BigDecimal.ZERO.compareTo(result.getQS3MonetaryDiscrepancy()));
	}

	@Test
	public void withoutTheToleranceCheckDNAErrorsAreReported() throws Exception {
		PAYEValidationParams params = params();
		// With the check off, 7100 reaches the response and fails QS2, and the QS3 discrepancy is
		// null rather than zero.
		params.setToleranceCheckRequired(false);
		StringWriter out = new StringWriter();
		PAYEValidationResult result = validate(bothToleranceKinds(), out, params);

		assertTrue(out.toString().contains("<Number>7100</Number>"));
		assertTrue(out.toString().contains("<Number>7335</Number>"));
		assertEquals(ValidationStatus.FAILED, result.getQS2Result().getValidationStatus());
		assertEquals(null, result.getQS3MonetaryDiscrepancy());
	}

	@Test
	public void withTheToleranceCheckBusinessErrorsCountBesideSchemaErrors() throws Exception {
		// replace puts an unexpected element before every WkNo to add schema errors. 7335 must
		// still appear, so business errors are reported beside schema errors when the tolerance
		// check is on.
		String xml = bothToleranceKinds().replace("<WkNo>", "<Unexpected/>\n          <WkNo>");
		StringWriter out = new StringWriter();
		PAYEValidationResult result = validate(xml, out, params());

		assertTrue(out.toString().contains("<Number>7335</Number>"));
		assertEquals(ValidationStatus.FAILED, result.getQS2Result().getValidationStatus());
		assertEquals(ValidationStatus.FAILED, result.getQS3Result().getValidationStatus());
	}

	@Test
	public void zeroThresholdsNeedNoThresholdsOfTheYear() throws Exception {
		PAYEValidationParams params = params();
		// Year 1819 with zero thresholds validates a 2324 document and reports 1819. With the flag
		// off, the same call must throw a ValidationException caused by
		// ToleranceNotSupportedException.
		params.setTaxYear(TaxYear.TAX_YEAR_1819);
		params.setUseZeroToleranceThresholds(true);
		assertEquals(TaxYear.TAX_YEAR_1819, validate(read("examples/valid-2324.xml"), null, params).getTaxYear());

		params.setUseZeroToleranceThresholds(false);
		try {
			validate(read("examples/valid-2324.xml"), null, params);
			// AssertionError is not a ValidationException, so it escapes the catch and fails the
			// test when no exception was thrown.
			throw new AssertionError("a year without thresholds was checked");
		} catch (ValidationException e) {
			assertTrue(e.getCause() instanceof ToleranceNotSupportedException);
		}
	}

	@Test
	public void businessErrorsAreDroppedBesideSchemaErrors() throws Exception {
		// A bad check letter added to the schema-error example with the tolerance check off still
		// leaves only the two schema errors, the first coded 5012, so the business error is
		// dropped.
		String xml = read("examples/schema-errors-2324.xml").replace("E3123456H", "E3123456A");
		PAYEValidationParams params = params();
		params.setToleranceCheckRequired(false);
		PAYEValidationResult result = validate(xml, null, params);
		assertEquals(2, result.getJalsaRiaErrors().size());
		assertEquals("5012", result.getJalsaRiaErrors().get(0).getCode());
	}

	@Test
	public void resultIsInjectedIntoTheResponse() throws Exception {
		PAYEValidationParams params = params();
		params.setInjectMISResultIntoResponse(true);
		StringWriter out = new StringWriter();
		validate(bothToleranceKinds(), out, params);
		// Whitespace is stripped before matching, so the expected fragment has none, hence
		// "ValidationResultxmlns". The counts show QS2 passed with 0 errors and QS3 failed with 1.
		assertTrue(out.toString().replaceAll("\\s", "").contains("<ValidationResultxmlns=\"\"><TaxYear>2324</TaxYear>"
				+ "<SubmissionType>Complete</SubmissionType><P14Count>1</P14Count><QS2Status>Passed</QS2Status>"
				+ "<QS2ErrorCount>0</QS2ErrorCount><QS3Status>Failed</QS3Status><QS3ErrorCount>1</QS3ErrorCount></ValidationResult>"));
	}

	@Test
	public void resultKeepsItsProcessingTimeWhenSerialized() throws Exception {
		PAYEValidationResult result = validate(read("examples/valid-2324.xml"), null, params());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Java serialization round-trips the result, and the processing time must be non-negative
		// and come back unchanged.
		new ObjectOutputStream(bytes).writeObject(result);
		PAYEValidationResult copy = (PAYEValidationResult) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertTrue(result.getProcessingTime() >= 0);
		assertEquals(result.getProcessingTime(), copy.getProcessingTime());
	}
}
