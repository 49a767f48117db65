/*
 * Command-line entry point and helpers that run one submission through a validator. main builds
 * default params, picks a tax year, validates with error XML sent to standard output, and logs the
 * result. Each run overload ends in the reader-based one, which gets a new validator from the
 * factory for every call.
 */
package seldenia.main;

import com.jallevel.logging.LoggerFactory;

import jalsaRia.output.error.ErrorXmlUtils;

import hmrc.validator.result.HMRCValidationResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import paye.multiyear.TaxYear;

import seldenia.SubmissionValidator;
import seldenia.SubmissionValidatorFactory;
import seldenia.params.PAYEValidationParams;
import seldenia.result.PAYEValidationResult;

public class SeldeniaRunner {
	private static final Logger LOGGER = LoggerFactory.getLogger("paye.validator");
	/**
	 * Only main copies this into the params. The run overloads keep whatever tolerance setting the
	 * caller's params hold.
	 */
	private static final boolean TOLERANCE_CHECK_REQUIRED = false;

	public static void main(String[] args) {
		if (args.length == 0) {
			LOGGER.warning("Usage: PAYEValidatorRunner < file to validate> [<tax year>]");
			System.exit(1);
		}
		try {
			PAYEValidationParams params = makeParams();
			params.setToleranceCheckRequired(TOLERANCE_CHECK_REQUIRED);
			Reader xmlIn = new BufferedReader(new FileReader(new File(args[0])));
			TaxYear taxYear;
			// A tax year given as the second argument takes priority. Without one, the year is
			// estimated from the file's period-end date.
			if (args.length >= 2) {
				taxYear = TaxYear.fromString(args[1]);
			} else {
				// A reader of its own, so the validator still reads the whole document.
				Date periodEndDate = ErrorXmlUtils.getPeriodEnd(new BufferedReader(new FileReader(new File(args[0]))));
				// No period-end date was found in the file, so the estimate falls back to the
				// current date.
				if (periodEndDate == null) {
					taxYear = TaxYear.estimateFromCurrentDate();
				} else {
					taxYear = TaxYear.estimateFromPeriodEndDate(periodEndDate);
				}
			}
			params.setTaxYear(taxYear);
			HMRCValidationResult result = run(xmlIn, new OutputStreamWriter(System.out), params);
			LOGGER.info(result.toString());
		} catch (Exception e) {
			// A failure is printed, and the exit status of 1 tells the caller that validation could
			// not run.
			e.printStackTrace();
			System.exit(1);
		}
	}

	public static PAYEValidationResult run(File testFile, PAYEValidationParams params) throws Exception {
		// The cast is needed because a bare null would match both the OutputStream and the Writer
		// overloads. With it, a null writer goes to the validator.
		return run(testFile, (Writer) null, params);
	}

	public static PAYEValidationResult run(File testFile, OutputStream out, PAYEValidationParams params)
			throws Exception {
		return run(testFile, new OutputStreamWriter(out), params);
	}

	public static PAYEValidationResult run(File testFile, Writer writer, PAYEValidationParams params) throws Exception {
		return run(new BufferedReader(new FileReader(testFile)), writer, params);
	}

	public static PAYEValidationResult run(Reader xmlIn, Writer xmlErrorOutput, PAYEValidationParams params)
			throws Exception {
		SubmissionValidator validator = SubmissionValidatorFactory.getInstance();
		return validator.validateSubmission(xmlIn, xmlErrorOutput, params);
	}

	/**
	 * Sets the defaults used by main: extra detail in responses, sorted errors and INFO logging.
	 * The tax year and the tolerance check are left for the caller to set.
	 */
	public static PAYEValidationParams makeParams() {
		PAYEValidationParams params = new PAYEValidationParams();
		params.getResponseParams().setOutputExtraDetails(true);
		params.getResponseParams().setSortErrorsEnabled(true);
		params.getLoggingParams().setDefaultLevel(Level.INFO);
		return params;
	}

}
