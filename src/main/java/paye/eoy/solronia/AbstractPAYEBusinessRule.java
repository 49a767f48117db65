package paye.eoy.solronia;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import paye.channel.SubmissionChannel;
import paye.eoy.solronia.helpers.WholePoundsHelper;
import paye.eoy.types.ReturnType;
import paye.eoy.types.SubmissionType;
import paye.multiyear.TaxYear;

import xmldoc.DocumentError;

/**
 * This abstract class is used to implement business rules for PAYE submissions. Whether a rule is active depends on
 * the submission type, return type and tax year of the current submission.
 */
public abstract class AbstractPAYEBusinessRule extends AbstractEOYBusinessRule {
    /**
     * the character set A regular expression defines what characters are allowed within submissions.
     */
    protected static final Pattern CHARACTER_SET_A =
            Pattern.compile("[a-zA-Z0-9 .,()/=!\"%&*;<>'+:?-]*");

    private static final SubmissionType[] ALL_SUBMISSION_TYPES =
            new SubmissionType[]{SubmissionType.COMPLETE, SubmissionType.P14PART, SubmissionType.P35PART};

    private static final ReturnType[] ALL_RETURN_TYPES =
            new ReturnType[]{ReturnType.ORIGINAL, ReturnType.AMENDED};

    /**
     * The properties are obtained once, when the rule is constructed. Every check and getter below
     * reads this same object.
     */
    private final PAYESubmissionProperties submissionParameters =
            PAYESubmissionPropertyCollector.getProperties();

    /**
     * Sub classes can use this utility method to ensure that rules are only executed for the subset of EOY/PAYE
     * submission types that they actually apply to.
     * <p/>
     * If specific rules are needed to skip certain return types etc. then a method such as
     * <code>getActiveReturnTypes()</code> should be overridden by the child class to return an array of types that
     * the processRule method will work for.
     *
     * @return True if the rule is active, false otherwise.
     */
    @Override
    public boolean isActive() {
        SubmissionType submissionType = submissionParameters.getSubmissionType();
        ReturnType returnType = submissionParameters.getReturnType();
        TaxYear taxYear = submissionParameters.getTaxYear();
        // All three checks must pass. A submission or return type left null, for example after an
        // unrecognised string was given to PAYESubmissionProperties, matches nothing in the
        // default lists, so the rule is inactive.
        return this.isActiveForSubmissionType(submissionType)
                && this.isActiveForReturnType(returnType)
                && this.isActiveForTaxYear(taxYear);
    }

    /**
     * Check if the rule applies to the provided return type.
     *
     * @param returnType The ReturnType to check against.
     *
     * @return true if the rule applies to this return type, false otherwise.
     */
    private boolean isActiveForReturnType(ReturnType returnType) {
        boolean result = false;
        ReturnType[] returnTypes = getActiveReturnTypes();
        // Arrays from overrides must not be null. An empty array makes the rule inactive for every
        // return type.
        for (ReturnType activeType : returnTypes) {
            if (activeType == returnType) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Check if the rule applies to the provided submission type.
     *
     * @param submissionType The SubmissionType to check against.
     *
     * @return true if the rule applies to this submission type, false otherwise.
     */
    private boolean isActiveForSubmissionType(SubmissionType submissionType) {
        boolean result = false;
        SubmissionType[] submissionTypes = getActiveSubmissionTypes();
        // Arrays from overrides must not be null. An empty array makes the rule inactive for every
        // submission type.
        for (SubmissionType activeType : submissionTypes) {
            if (activeType == submissionType) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * getActiveReturnTypes is used by the PAYE rules
     * to determine if they need to operate or not.
     * The default is for this to return ORIGINAL and AMENDED.
     * A particular rule may override this to run only on Original or Amended.
     *
     * @return the set of ReturnTypes which the rule runs on, not null
     */
    protected ReturnType[] getActiveReturnTypes() {
        // This is a shared static array returned directly. Changing its contents would change the
        // default for every rule that does not override this method.
        return ALL_RETURN_TYPES;
    }

    /**
     * Provided as a separate hook so that a rule can restrict the
     * SubmissionTypes it runs on without having to override
     * getApplicableTaxYears().
     *
     * @return The set of active SubmissionTypes for the rule, not null.
     */
    protected SubmissionType[] getActiveSubmissionTypes() {
        // This is a shared static array returned directly. Changing its contents would change the
        // default for every rule that does not override this method.
        return ALL_SUBMISSION_TYPES;
    }


    /**
     * Returns the submission type known to be used.
     *
     * @return The submission type for the current run of the validator
     */
    protected SubmissionType getSubmissionType() {
        return this.submissionParameters.getSubmissionType();
    }

    /**
     * Returns the submission channel known to be used.
     *
     * @return The submission channel for the current run of the validator
     */
    protected SubmissionChannel getSubmissionChannel() {
        return this.submissionParameters.getChannel();
    }

    /**
     * Returns the tax year known to be used.
     *
     * @return The tax year for the current run of the validator
     */
    protected TaxYear getTaxYear() {
        return this.submissionParameters.getTaxYear();
    }

    /**
     * Returns the return type known to be used.
     *
     * @return The return type for the current run of the validator
     */
    protected ReturnType getReturnType() {
        return this.submissionParameters.getReturnType();
    }

    /**
     * Utility method used to check that the passed in data conforms to the character set A standard.
     *
     * @param text The text to be inspected.
     */
    protected void checkCharacterSetA(String text) {
        // matches() requires the whole text to fall in the set. Because the pattern ends in *, an
        // empty string passes, while a null text throws. The hyphen comes last in the class, so it
        // is a literal and not a range.
        Matcher matcher = CHARACTER_SET_A.matcher(text);
        if (!matcher.matches()) {
            // The offending text is attached to the "format" error.
            raiseError("format", text);
        }
    }

    /**
     * Some error should be shown as specific business rule errors, not generic ones.
     * This for instance tests to see if this particular error is in response to a
     * whole pounds error.
     * 
     * @param documentError The document error to compare against.
     *
     * @return True if the error has been distinguished and raised as a business rule error.
     */
    public boolean distinguishWholePoundsError(DocumentError documentError) {
        // A true result tells the caller that the error was already raised here as "not whole
        // pounds", with no text attached.
        if (WholePoundsHelper.checkWholePounds(documentError)) {
            raiseError("not whole pounds");
            return true;
        }
        return false;
    }
}
