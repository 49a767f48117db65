/*
 * Checks the employee forenames on original and amended P14 records. Value bindings feed each
 * Name/Fore value into setForename, which appends to a list that reset empties. processRule then
 * reports the first forename under plain subcodes and every later one under the "2" variants. A
 * missing forename is an error unless the return came on paper.
 */
package paye.eoy.solronia.p14;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import paye.channel.SubmissionChannel;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

import xmldoc.DocumentError;

/**
 * 1. There must be at least one forename (except on paper).
 * 2. Each forename must not be blank and must be &lt;= 35 characters long.
 * 3. Each forename must match
 *    [A-Za-z][A-Za-z'\-]* if electronic or
 *    [A-Za-z'\-]* if paper
 */
public final class EmployeeForenameRule extends AbstractP14BusinessRule {
  /**
   * These must stay in step with the constants below, because processRule raises only these codes.
   */
  private final String[] subcodes = { "blank", "blank2", "format", "format2", "mandatory" };
  /**
   * Stays null until reset runs, so reset must come before any setForename call.
   */
  private List<String> forenames;

  @Override
  public String[] getSubcodes() {
    return subcodes;
  }

  //Forename must start with an upper case or lower case letter, and can contain A-Z,a-z ,e (apostrophe) ,hyphen
  private static final Pattern PATTERN = Pattern.compile("[A-Za-z][A-Za-z'\\-]*");
  private static final Pattern PAPER_PATTERN = Pattern.compile("[A-Za-z'\\-]*");
  public static final String BLANK = "blank";
  public static final String FORMAT = "format";
  public static final String BLANK2 = "blank2";
  public static final String FORMAT2 = "format2";
  public static final String MANDATORY = "mandatory";


  /**
   * Duplicates are kept, and order matters because list position picks the subcode suffix.
   */
  public void setForename(String value) {
    forenames.add(value);
  }

  @Override
  protected void reset() {
    forenames = new ArrayList<String>();
  }

  @Override
  public void processRule() {

    if (forenames.size() >= 1) {
      // Example: for forenames ["", "Ann!"], the first raises "blank" and the second raises
      // "format2".
      String subCodeSuffix = ""; // Blank for Forename 1, 2 for Forename 2
      for (int i = 0; i < forenames.size(); i++) {

        String forename = forenames.get(i);
        // Blank is tested first, so an empty string never reaches the paper pattern, even though
        // that pattern would accept it.
        if ("".equals(forename)) {
          raiseError(BLANK + subCodeSuffix, forename);
        } else if (forename.length() > 35 || !schemaCheck(forename)) {
          raiseError(FORMAT + subCodeSuffix, forename);
        }

        // Every name after the first shares suffix "2", so a third bad forename also reports
        // "format2".
        subCodeSuffix = "2";
      }
    } else {
      // An empty list on a paper return raises nothing.
      if (getSubmissionChannel() != SubmissionChannel.Paper) {
        raiseError(MANDATORY);
      }
    }
  }

  private boolean schemaCheck(String forename) {
    Matcher matcher = getPattern().matcher(forename);
    return matcher.matches();
  }

  /**
   * The paper pattern drops the leading-letter rule, so "-Ann" passes on paper but fails
   * electronically.
   */
  private Pattern getPattern() {
    if (getSubmissionChannel() == SubmissionChannel.Paper)
      return PAPER_PATTERN;
    else
      return PATTERN;
  }

  @Override
  protected ActiveTaxYear[] getApplicableTaxYears() {
    return TaxYear.allActive();
  }

  @Override
  protected void initializeValueBindings() {
    getValueBinder().add("/IRenvelope/EndOfYearReturn/P14Amended/Name/Fore", "forename");
    getValueBinder().add("/IRenvelope/EndOfYearReturn/P14/Name/Fore", "forename");
  }

  @Override
  public boolean handleError(DocumentError error) {
    // Returns true only for the plain first-forename codes and "mandatory", not for "blank2" or
    // "format2".
    if (error.getSubCode().equals(BLANK) || error.getSubCode().equals(FORMAT) || error.getSubCode().equals(MANDATORY)) {
      return true;
    }
    return false;
  }

  @Override
  protected String[] getInvocationPoints() {
    // The amended record path comes before the original one, matching the order of the bindings
    // below.
    return new String[] { "/IRenvelope/EndOfYearReturn/P14Amended", "/IRenvelope/EndOfYearReturn/P14" };
  }

  @Override
  protected void initializeEventBindings() {

  }

  @Override
  protected void initializeErrorBindings() {
    getErrorBinder().add("/IRenvelope/EndOfYearReturn/P14Amended/Name/Fore", "handleError");
    getErrorBinder().add("/IRenvelope/EndOfYearReturn/P14/Name/Fore", "handleError");
  }
}
