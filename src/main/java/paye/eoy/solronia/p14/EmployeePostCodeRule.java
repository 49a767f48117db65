/*
 * Checks the employee address post code on original and amended P14 records. Value bindings fill
 * postCode from either path, and reset restores the empty string between records. processRule
 * raises "blank" for an empty value and otherwise passes it to the inherited character set A
 * check. Error handling claims only format errors.
 */
package paye.eoy.solronia.p14;

import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

import xmldoc.DocumentError;

/**
 * 1. There must not be blank
 * 2. If not blank, must be character set A
 */
public class EmployeePostCodeRule extends AbstractP14BusinessRule {

  /**
   * Starts empty so that a record with no PostCode element counts as blank.
   */
  private String postCode = "";
  private final String[] subcodes = { "blank", "format" };

  @Override
  protected void reset() {
    postCode = "";
  }

  @Override
  protected ActiveTaxYear[] getApplicableTaxYears() {
    return TaxYear.allActive();
  }

  @Override
  protected String[] getInvocationPoints() {
    return new String[] { "/IRenvelope/EndOfYearReturn/P14/Address/PostCode",
            "/IRenvelope/EndOfYearReturn/P14Amended/Address/PostCode" };
  }

  @Override
  public String[] getSubcodes() {
    return subcodes;
  }

  @Override
  protected void initializeEventBindings() {
  }

  @Override
  protected void initializeValueBindings() {
    getValueBinder().add("/IRenvelope/EndOfYearReturn/P14/Address/PostCode", "postCode");
    getValueBinder().add("/IRenvelope/EndOfYearReturn/P14Amended/Address/PostCode", "postCode");
  }

  @Override
  protected void initializeErrorBindings() {
    getErrorBinder().add("/IRenvelope/EndOfYearReturn/P14/Address/PostCode", "handleError");
    getErrorBinder().add("/IRenvelope/EndOfYearReturn/P14Amended/Address/PostCode", "handleError");
  }

  @Override
  public boolean handleError(DocumentError error) {
    // Returns true only for "format", so a "blank" document error gets false.
    if (error.getSubCode().equals("format")) {
      return true;
    }
    return false;
  }

  @Override
  public void processRule() {
    // A value of only spaces has non-zero length, so it skips the blank error and goes to the
    // character set check.
    if (getPostCode().length() == 0) {
      raiseError("blank");
    } else {
      checkCharacterSetA(getPostCode());
    }
  }

  public void setPostCode(String postCode) {
    this.postCode = postCode;
  }

  public String getPostCode() {
    return postCode;
  }
}
