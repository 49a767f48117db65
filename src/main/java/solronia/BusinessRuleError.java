package solronia;

import processingError.AbstractProcessingError;

/**
 * An error raised by a business rule: the rule's name and a subcode, with the value in error,
 * extra information, location and XPath location where known.
 */
public class BusinessRuleError extends AbstractProcessingError {

	private final String ruleName;
	private final String subCode;
	private Object valueInError;
	private Object extraInfo;
	private String xPathLocation;

	public BusinessRuleError( BusinessRule rule, String subCode) {
		super( null);
		this.ruleName = rule.getName();
		this.subCode = subCode;
	}

	@Override
	public String getRuleName() {
		return ruleName;
	}

	@Override
	public String getSubCode() {
		return subCode;
	}

	@Override
	public Object getValueInError() {
		return valueInError;
	}

	public void setValueInError( Object valueInError) {
		this.valueInError = valueInError;
	}

	@Override
	public Object getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo( Object extraInfo) {
		this.extraInfo = extraInfo;
	}

	@Override
	public String getXPathLocation() {
		return xPathLocation;
	}

	public void setXPathLocation( String xPathLocation) {
		this.xPathLocation = xPathLocation;
	}

	/**
	 * A business rule error is not based on another error object; see getChainedError for the
	 * document error it may stand for.
	 */
	@Override
	public Object getOriginalError() {
		return null;
	}

	@Override
	public String toString() {
		return "BusinessRuleError" + super.toString();
	}
}
