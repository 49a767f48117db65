package paye.eoy.bizrules.p35;

import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.eoy.types.SubmissionType;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import solronia.registry.DocumentEventDetail;
import xmldoc.Attribute;
import xmldoc.DocumentError;
import xmldoc.DocumentEventType;

/**
 * A checklist question whose IsIncluded attribute says whether the P14 details it asks about are
 * included. Subclasses bind the question to "answer". Checked once the whole return has been read:
 * <ul>
 * <li>IsIncluded, where given, must be yes or no ("has inc invalid answer");</li>
 * <li>a yes must say IsIncluded ("blank inc answered yes"), and a complete return that says the
 * details are included must hold P14s ("is inc no p14");</li>
 * <li>a no must not say IsIncluded ("has inc answered no").</li>
 * </ul>
 * Element errors bound to "handleError" are raised as "value".
 */
public abstract class AbstractP14RequiredIfAnsweredYesRule extends AbstractPAYEBusinessRule {

	public static final String HAS_INC_INVALID_ANSWER = "has inc invalid answer";
	public static final String IS_INC_NO_P14 = "is inc no p14";
	public static final String BLANK_INC_ANSWERED_YES = "blank inc answered yes";
	public static final String HAS_INC_ANSWERED_NO = "has inc answered no";

	private static final String EOY = "/IRenvelope/EndOfYearReturn";

	private final String[] subcodes = { HAS_INC_INVALID_ANSWER, IS_INC_NO_P14, BLANK_INC_ANSWERED_YES, HAS_INC_ANSWERED_NO, "value" };

	private String answer;
	private String isIncluded;
	private int p14Count = 0;

	@Override
	public String[] getSubcodes() {
		return subcodes;
	}

	@Override
	protected String[] getInvocationPoints() {
		return new String[] { EOY };
	}

	@Override
	protected ActiveTaxYear[] getApplicableTaxYears() {
		return TaxYear.allActive();
	}

	@Override
	protected void initializeEventBindings() {
		getEventBinder().add(EOY + "/P14", "countP14", DocumentEventType.startElement);
		getEventBinder().add(EOY + "/P14Amended", "countP14", DocumentEventType.startElement);
	}

	public void countP14(DocumentEventDetail detail) {
		p14Count++;
	}

	public void setAnswer(String answer, Attribute[] attributes) {
		this.answer = answer;
		this.isIncluded = null;
		for (Attribute attribute : attributes) {
			if ("IsIncluded".equals(attribute.getLocalName()) && attribute.getValue().trim().length() > 0) {
				this.isIncluded = attribute.getValue();
			}
		}
	}

	/**
	 * Takes over only the document errors whose subcode the rule declares; others stay document
	 * errors.
	 */
	@Override
	public boolean handleError(DocumentError documentError) {
		return getDeclaredSubcodes().contains(documentError.getSubCode()) && super.handleError(documentError);
	}

	@Override
	public void processRule() {
		if (answer == null) {
			return;
		}
		if (isIncluded != null && !"yes".equals(isIncluded) && !"no".equals(isIncluded)) {
			raiseError(HAS_INC_INVALID_ANSWER, isIncluded);
		} else if ("yes".equals(answer)) {
			if (isIncluded == null) {
				raiseError(BLANK_INC_ANSWERED_YES, answer);
			} else if ("yes".equals(isIncluded) && getSubmissionType() == SubmissionType.COMPLETE && p14Count == 0) {
				raiseError(IS_INC_NO_P14, isIncluded);
			}
		} else if ("no".equals(answer) && isIncluded != null) {
			raiseError(HAS_INC_ANSWERED_NO, isIncluded);
		}
	}
}
