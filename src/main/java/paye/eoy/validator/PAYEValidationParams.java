/*
 * Holds the PAYE-specific settings on top of the HMRC parameters: tax year, submission channel and
 * three flags that steer tolerance checking and result injection. The defaults apply until a
 * setter runs, and the tax year also serves as the variant reported to the base class.
 */
package paye.eoy.validator;

import hmrc.validator.HMRCValidationParams;

import paye.channel.SubmissionChannel;
import paye.multiyear.TaxYear;

public class PAYEValidationParams extends HMRCValidationParams 
{
	/**
	 * Defaults are TAX_YEAR_0405 and the FBI channel, with tolerance checking on and both
	 * zero-tolerance thresholds and result injection off.
	 */
	private TaxYear taxYear = TaxYear.TAX_YEAR_0405;
	private SubmissionChannel channel = SubmissionChannel.FBI;
	private boolean isToleranceCheckRequired = true;
	private boolean useZeroToleranceThresholds = false;
	private boolean injectMISResultIntoResponse = false;

	/**
	 * Lists the base params, the tax year and the tolerance flag; the channel and the other two
	 * flags are left out.
	 */
	@Override
	public String toString()
	{
		String s = "PAYEValidationParams [";
		s += super.toString();
		s += ",\n";
		s += "taxYear=" + taxYear;
		s += ", ";
		s += "isToleranceCheckRequired=" + isToleranceCheckRequired;
		s += ", ";
		s += "]";
		return s;
	}

  @Override
  protected Object getVariant() {
    return getTaxYear();
  }

	public boolean isToleranceCheckRequired() {
		return isToleranceCheckRequired;
	}

	public void setToleranceCheckRequired(boolean isToleranceCheckRequired) {
		this.isToleranceCheckRequired = isToleranceCheckRequired;
	}
	
	public void setUseZeroToleranceThresholds(boolean useZeroToleranceThresholds) {
	  this.useZeroToleranceThresholds = useZeroToleranceThresholds;
	}

	public boolean getUseZeroToleranceThresholds() {
	  return useZeroToleranceThresholds;
	}

	/**
	 * @param injectResultIntoResponse if true, then inject the validation result into the response.
	 * Defaults to false.
	 */
  public void setInjectMISResultIntoResponse(boolean injectResultIntoResponse) {
    this.injectMISResultIntoResponse = injectResultIntoResponse;
  }
  
  public boolean getInjectMISResultIntoResponse() {
    return this.injectMISResultIntoResponse;
  }

	public TaxYear getTaxYear() {
		return taxYear;
	}


	public void setTaxYear(TaxYear taxYear) {
		this.taxYear = taxYear;
	}

	/**
	 * Convenience wrapper for setTaxYear(TaxYear), so can specify as a string.
	 */
	public void setTaxYear(String taxYearString) {
		// Parsing is left to TaxYear.fromString, so its handling of unrecognised text applies
		// here.
		setTaxYear(TaxYear.fromString(taxYearString));
	}

	public SubmissionChannel getChannel() {
		return channel;
	}

	public void setChannel(SubmissionChannel channel) {
		this.channel = channel;
	}


}
