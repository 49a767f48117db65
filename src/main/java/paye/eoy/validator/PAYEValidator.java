package paye.eoy.validator;

import com.jallevel.docValidator.DocumentValidator;
import com.jallevel.docValidator.DocumentValidatorServices;
import com.jallevel.docValidator.ValidationException;
import com.jallevel.docValidator.ValidationParams;
import com.jallevel.hmrc.paye.paper.FixupReader;
import com.jallevel.logging.LoggerFactory;
import com.jallevel.reader.nscorrect.NamespaceCorrectingReader;

import jalsaRia.output.JalsaRiaPostValidationDelegate;

import hmrc.validator.ChRISEnvelopeValidatorProvider;
import hmrc.validator.ERICEnvelopeValidatorProvider;
import hmrc.validator.GatewayEnvelopeValidatorProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

import paye.channel.SubmissionChannel;

/**
  * The PAYEValidator class is the entry point for validating PAYE submissions.
  * 
  * public synchronized PAYEValidationResult validateSubmission(Reader input, Writer output, PAYEValidationParams params) throws ValidationException
  *  
  * Params :	- Reader for the input document
  * 			- Writer for the outputs
  * 			- PAYEValidationParams is used to hold all the different parameters that
  * 			  specify the various different ways the engine works or outputs information
  * 
  * Returns:	- PAYEValidationResult holding information on the validation of the document
  * 			  such as the tax year of file, and the Submission type
  */
public class PAYEValidator extends DocumentValidator
{
  private static final String SUBMISSION_FAILED_MSG_TEXT = "The submission of this document has failed due to departmental specific business logic in the Body tag.";

  private PAYEValidationParams payeValidationParams;
  private JalsaRiaPostValidationDelegate delegate;
  
  /**
	 * Validates the submission read from input and writes the response to output.
	 * 
	 * @param input the submission document
	 * @param output the writer for the response
	 * @param params the validation parameters
	 * @return the validation result
	 * @throws ValidationException 
	 */
  public synchronized PAYEValidationResult validateSubmission(
      Reader input,
      Writer output, 
      PAYEValidationParams params) 
    throws ValidationException
  {
    // These fields are read by createServices and cleared in validationComplete; the method is
    // synchronized so concurrent calls on one instance cannot overwrite each other's params or
    // delegate.
    payeValidationParams = params;
    delegate = new PAYEValidationDelegate(params, output);
    params.getResponseParams().setFailureMessage(SUBMISSION_FAILED_MSG_TEXT);

    LoggerFactory.setLevels(params.getLoggingParams().getLogLevels());

    getController().addProvider(new GatewayEnvelopeValidatorProvider());
    getController().addProvider(new ChRISEnvelopeValidatorProvider());
    getController().addProvider(new ERICEnvelopeValidatorProvider());
    getController().addProvider(new PAYEValidatorProvider());
    
    // When tolerance checks are required, business rules are not skipped after a document error.
    if (params.isToleranceCheckRequired()) {
      params.getBizruleParams().setIgnoreBusinessRulesFollowingDocumentError(false);
    }
    
    // EDI and Paper input is wrapped in a reader that depends on the tax year; other channels are
    // read unchanged.
    if (params.getChannel() == SubmissionChannel.EDI) {
      input = new NamespaceCorrectingReader(input, params.getTaxYear());
    }
    else if (params.getChannel() == SubmissionChannel.Paper) {
      input = new FixupReader(input, params.getTaxYear());
    }
    // The cast assumes the controller returns a PAYEValidationResult for these params and
    // delegate.
    return (PAYEValidationResult)getController().validate(this, input, params, delegate);
    
  }
  
  @Override
  protected DocumentValidatorServices createServices(ValidationParams params) {
    return new PAYEValidatorServices(payeValidationParams, delegate);
  }
  
  @Override
  protected void validationComplete() {
    // Drops the per-run references so nothing is held between calls.
    this.payeValidationParams = null;
    this.delegate = null;
  }
  
  public static String getBusinessRulesVersion()
  {
    String version = "";
    String date = "";
    String rev = "";

    Properties properties = new Properties();
    // The file is looked up relative to the package of PAYEValidationResult, and closed after
    // loading.
    try (InputStream in = PAYEValidationResult.class.getResourceAsStream("version.properties")) {
      properties.load(in);
      version = properties.getProperty("version");
      date = properties.getProperty("date");
      rev  = properties.getProperty("rev");
    } catch (IOException ioe) {
      // On a read failure, version and date become "unknown" but rev stays empty.
      version = "unknown";
      date = "unknown";
    }

    // Strips Subversion keyword markers: "$LastChangedDate: X (Y) $" becomes Y, the text in the
    // parentheses, and "$LastChangedRevision: 123 $" becomes "Rev: 123".
    date = date.replaceFirst("\\$LastChangedDate: ", "");
    date = date.replaceFirst(" \\$", "");
    date = date.replaceAll( ".*\\((.*)\\)", "$1" );
    rev = rev.replaceFirst("\\$LastChangedRevision: ", "Rev: ");
    rev = rev.replaceFirst(" \\$", "");

    // For example, "Version 2, Rev: 123, Y".
    return "Version "+ version + ", " + rev + ", " +date;
  }

  

}
