/*
 * Compares the P14 count given in the P35 of an original complete return with the number of P14
 * and P14Amended elements started in the document. Each start event adds one to p14Count, and the
 * value binding stores the supplied text. processRule() runs at the EndOfYearReturn element and
 * hands that text to doRuleChecks(), which raises at most one error.
 */
package paye.eoy.solronia.p14;

import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.eoy.types.ReturnType;
import paye.eoy.types.SubmissionType;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import solronia.registry.DocumentEventDetail;
import xmldoc.DocumentEventType;

/**
 * The P14 count that an original complete return supplies in its P35 must be present, a whole
 * number above zero, and equal to the number of P14s the return holds.
 */
public class P14CountCheckRule extends AbstractPAYEBusinessRule {

  public static final String BAD_COUNT = "bad count";
  public static final String SUPPLIED_COUNT_ZERO = "supplied count zero";
  public static final String BAD_FORMAT = "bad format";
  public static final String FORMAT = "format";
  public static final String BLANK = "blank";
  public static final String COUNT_MISSING = "count missing";

  private static final String EOY = "/IRenvelope/EndOfYearReturn";

  private final String[] subcodes = {BAD_COUNT, SUPPLIED_COUNT_ZERO, BAD_FORMAT, FORMAT, BLANK, COUNT_MISSING};

  private String suppliedP14Count;
  /**
   * Original and amended P14 starts are counted together.
   */
  private int p14Count = 0;

  public P14CountCheckRule() {
    setRuleName("P14CountCheckRule");
  }

  @Override
  public String[] getSubcodes() {
    return subcodes;
  }

  @Override
  protected String[] getInvocationPoints() {
    return new String[] {EOY};
  }

  @Override
  protected ActiveTaxYear[] getApplicableTaxYears() {
    return TaxYear.allActive();
  }

  /**
   * Only a complete return holds both the P35 and its P14s.
   */
  @Override
  protected SubmissionType[] getActiveSubmissionTypes() {
    return new SubmissionType[] {SubmissionType.COMPLETE};
  }

  @Override
  protected ReturnType[] getActiveReturnTypes() {
    return new ReturnType[] {ReturnType.ORIGINAL};
  }

  @Override
  protected void initializeValueBindings() {
    getValueBinder().add(EOY + "/P35/P14Count", "suppliedP14Count");
    getValueBinder().add(EOY + "/P35Amended/P14Count", "suppliedP14Count");
  }

  @Override
  protected void initializeEventBindings() {
    getEventBinder().add(EOY + "/P14", "countP14", DocumentEventType.startElement);
    getEventBinder().add(EOY + "/P14Amended", "countP14", DocumentEventType.startElement);
  }

  public void setSuppliedP14Count(String suppliedP14Count) {
    this.suppliedP14Count = suppliedP14Count;
  }

  public void countP14(DocumentEventDetail detail) {
    p14Count++;
  }

  @Override
  public void processRule() {
    doRuleChecks(suppliedP14Count);
  }

  /**
   * @param suppliedP14CountStr the supplied count, or null when the P35 gives none
   */
  protected void doRuleChecks(String suppliedP14CountStr) {
    // The checks run in order and stop at the first failure, so a count that is missing, blank or
    // badly formed never reaches the comparison.
    if (suppliedP14CountStr == null) {
      raiseError(COUNT_MISSING);
    } else if (suppliedP14CountStr.trim().length() == 0) {
      raiseError(BLANK, suppliedP14CountStr);
    } else if (!CHARACTER_SET_A.matcher(suppliedP14CountStr).matches()) {
      raiseError(FORMAT, suppliedP14CountStr);
    } else if (!suppliedP14CountStr.matches("[0-9]{1,9}")) {
      // Allowing at most nine digits keeps the value below Integer.parseInt's limit of 2147483647,
      // so the parses below cannot throw. Any non-digit character fails here.
      raiseError(BAD_FORMAT, suppliedP14CountStr);
    } else if (Integer.parseInt(suppliedP14CountStr) == 0) {
      // Leading zeros pass the format check, so "000" parses to 0 and ends here.
      raiseError(SUPPLIED_COUNT_ZERO, suppliedP14CountStr);
    } else if (Integer.parseInt(suppliedP14CountStr) != p14Count) {
      // For example, a supplied "007" parses to 7 and passes when seven P14s were started; when
      // six were started, it raises BAD_COUNT.
      raiseError(BAD_COUNT, suppliedP14CountStr);
    }
  }
}
