package hmrc.solronia;

import processingError.ErrorProcessor;
import solronia.AbstractBusinessRule;

/**
 * Base for the business rules of HMRC submissions.
 */
public abstract class AbstractHMRCBusinessRule extends AbstractBusinessRule {

	/**
	 * The quality stage at which this rule's errors count; QS2 unless a rule says otherwise.
	 */
	protected QualityStage getQualityStage() {
		return QualityStage.QS2;
	}

	/**
	 * The quality stage of the errors of a processor: that of the rule that raised them, or QS2
	 * for any other processor (schema errors among them).
	 */
	public static QualityStage qualityStageOf(ErrorProcessor processor) {
		if (processor instanceof AbstractHMRCBusinessRule) {
			return ((AbstractHMRCBusinessRule) processor).getQualityStage();
		}
		return QualityStage.QS2;
	}
}
