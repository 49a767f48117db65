/*
 * Checks the works number on original and amended P14 records. Value bindings fill worksNumber
 * from either WkNo path, and reset restores it to empty between records. processRule reports an
 * empty value and otherwise hands it to the inherited character set A check. Error handling claims
 * only format errors.
 */
package paye.eoy.solronia.p14;

import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

import xmldoc.DocumentError;

/**
 * Validates the "Works and Pension Scheme Reference" as follows:
 * - Must not be empty.
 * - Must be in character set A.
 */
public class WorksNumberRule extends AbstractP14BusinessRule {

  private static final String WORKS_NUMBER_PATH = "/IRenvelope/EndOfYearReturn/P14/WkNo";
  private static final String WORKS_NUMBER_PATH_AMENDED = "/IRenvelope/EndOfYearReturn/P14Amended/WkNo";
  /**
   * Starts empty, so a record with no WkNo element is reported as a format error.
   */
  private String worksNumber = "";
  /**
   * Only "format" is listed, because emptiness is reported under the same code as a bad value.
   */
  private final String[] subcodes = {"format"};

  @Override
  protected void reset() {
    worksNumber = "";
  }

  @Override
  protected ActiveTaxYear[] getApplicableTaxYears() {
    return TaxYear.allActive();
  }

  @Override
  protected String[] getInvocationPoints() {
    // The amended path is listed first, as in both binding methods below.
    return new String[] {WORKS_NUMBER_PATH_AMENDED, WORKS_NUMBER_PATH };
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
    getValueBinder().add(WORKS_NUMBER_PATH_AMENDED, "worksNumber");
    getValueBinder().add(WORKS_NUMBER_PATH, "worksNumber");
  }

  @Override
  protected void initializeErrorBindings() {
    getErrorBinder().add(WORKS_NUMBER_PATH_AMENDED, "handleError");
    getErrorBinder().add(WORKS_NUMBER_PATH, "handleError");
  }

  @Override
  public boolean handleError(DocumentError error) {
    // Claims only "format", the single subcode this rule raises.
    if (error.getSubCode().equals("format")) {
      return true;
    }
    return false;
  }

  @Override
  public void processRule() {

    // Unlike the post code rule, an empty value raises "format" rather than "blank". A value of
    // only spaces is not empty, so it goes to the character set check.
    if (getWorksNumber().length() == 0) {
      raiseError("format");
    } else {
      checkCharacterSetA(getWorksNumber());
    }
  }

  public String getWorksNumber() {

    return worksNumber;
  }

  public void setWorksNumber(String worksNumber) {
    this.worksNumber = worksNumber;
  }
}
