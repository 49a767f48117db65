/*
 * Validates the nine-character ECON of a P35 or P35Amended employer details block, for original
 * and amended returns. processRule checks the length first, then the seven-digit middle against a
 * range chosen by channel, then the leading E and the final letter, and, for any channel other
 * than paper, the Mod19 check letter.
 */
package paye.eoy.bizrules.p35;

import solronia.binding.ErrorBinder;
import solronia.binding.ValueBinder;

import java.math.BigInteger;

import paye.channel.SubmissionChannel;
import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.eoy.bizrules.helpers.Mod19;
import paye.eoy.types.ReturnType;
import paye.eoy.types.SubmissionType;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

import xmldoc.DocumentError;

public class ECONFormatRule extends AbstractPAYEBusinessRule {
	@Override
    public String[] getSubcodes(){
		return subcodes;
	}
	
	public final static String LENGTH = "length";
	public final static String MOD19 = "mod19";
	public final static String PREFIX = "prefix";
	public final static String CHAR_9_MUST_BE_LETTER = "char9";
	public final static String CHAR_2_TO_8_FORMAT = "char 2 to 8 format";
	
	/**
	 * Lists every subcode that is passed to raiseError; getSubcodes returns this array.
	 */
	private final String[] subcodes = {LENGTH, MOD19, PREFIX, CHAR_9_MUST_BE_LETTER, CHAR_2_TO_8_FORMAT};
	/**
	 * Non-paper submissions accept only the middles 3000000 to 3999999; paper accepts any seven
	 * digits.
	 */
	private static BigInteger minNonPaper = new BigInteger("3000000");
	private static BigInteger maxNonPaper = new BigInteger("3999999");
	private static BigInteger minPaper = new BigInteger("0000000");
	private static BigInteger maxPaper = new BigInteger("9999999");
	
	private String econ;
	
	public ECONFormatRule() {
		setRuleName("ECONRule");
	}

	public void setEcon(String value) {
		this.econ = value;
	}
	
	public void processRule() {
		
		SubmissionChannel channel = getSubmissionChannel();
		// Any channel other than Paper takes the non-paper range.
		BigInteger min = channel == SubmissionChannel.Paper ? minPaper : minNonPaper;
		BigInteger max = channel == SubmissionChannel.Paper ? maxPaper : maxNonPaper;
		
		// A null econ raises no error.
		if(econ != null) {
			
			// The length is checked first, so the charAt and substring calls below cannot go out
			// of bounds.
			if (econ.length() != 9) {
				raiseError(LENGTH, econ);
				return;
			}

			char firstChar = econ.charAt(0);
			// Characters 2 to 8, at indexes 1 to 7, form the numeric part.
			String numericPartString = econ.substring(1, 8);
			char finalChar = econ.charAt(8);

			try {
				BigInteger numericPart = new BigInteger(numericPartString);

				// Example: E1234567X gives 1234567, which is below 3000000, so a non-paper return
				// fails here with the char 2 to 8 format subcode. A paper return goes on to the
				// letter checks, skips both Mod19 tests and raises nothing.
				if (numericPart.compareTo(min) < 0
						|| numericPart.compareTo(max) > 0) {
					raiseError(CHAR_2_TO_8_FORMAT, econ);
					return;
				}

				// Non-paper submissions must end in a valid Mod19 check letter
				if (firstChar != 'E') {
					raiseError(PREFIX, econ);
				} else if (!Character.isLetter(finalChar)) {
					raiseError(CHAR_9_MUST_BE_LETTER, econ);
				} else if (channel != SubmissionChannel.Paper
						&& "ABCDEFHJKLMNPQRTWXY".indexOf(finalChar) == -1) {
					raiseError(MOD19, econ);
				} else if (channel != SubmissionChannel.Paper
						&& Mod19.calcECON(numericPartString)!=finalChar) {
					raiseError(MOD19, econ);
				}

			} catch (NumberFormatException nfe) {
				raiseError(CHAR_2_TO_8_FORMAT, econ);
			}
		}
	}

	protected String[] getInvocationPoints() {
		return new String[] {
		    "/IRenvelope/EndOfYearReturn/P35Amended/EmployerDetails",
		    "/IRenvelope/EndOfYearReturn/P35/EmployerDetails",
		};
	}

	protected SubmissionType[] getActiveSubmissionTypes() {
		return new SubmissionType[] {SubmissionType.P35PART, SubmissionType.COMPLETE};
	}

	protected ReturnType[] getActiveReturnTypes() {
		return new ReturnType[] { ReturnType.ORIGINAL, ReturnType.AMENDED };
	}

	protected ActiveTaxYear[] getApplicableTaxYears() {
		return TaxYear.allActive();
	}

	protected void initializeValueBindings() {

		ValueBinder binder = getValueBinder();
		binder.add("/IRenvelope/EndOfYearReturn/P35/EmployerDetails/ECON", "econ");
		binder.add("/IRenvelope/EndOfYearReturn/P35Amended/EmployerDetails/ECON", "econ");

	}

	protected void initializeErrorBindings() {

		ErrorBinder binder = getErrorBinder();
		binder.add("/IRenvelope/EndOfYearReturn/P35/EmployerDetails/ECON", "handleError");
		binder.add("/IRenvelope/EndOfYearReturn/P35Amended/EmployerDetails/ECON", "handleError");

	}

	public boolean handleError(DocumentError error) {
		// Returns true only for a document error whose subcode is format; any other subcode
		// returns false.
		if (error.getSubCode().equals("format")) {
			return true;
		} else {

			return false;
		}
	}

	protected void initializeEventBindings() {
	}
	
	
}
