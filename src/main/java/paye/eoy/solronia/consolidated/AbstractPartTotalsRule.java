package paye.eoy.solronia.consolidated;

import java.math.BigDecimal;
import java.util.Arrays;

import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;
import xmldoc.ElementReference;

/**
 * A part total must equal the P35 figure it stands for: the value at getPartTotalPaths()[i] is
 * compared with the value at getP35Paths()[i], where the return holds both.
 */
public abstract class AbstractPartTotalsRule extends AbstractPAYEBusinessRule {

  public static final String BAD_TOTAL = "bad total";

  private final String[] subcodes = {BAD_TOTAL};

  private String[] partTotals;
  private String[] p35Values;
  private int currentPartTotal;
  private int currentP35Value;

  protected abstract String[] getPartTotalPaths();

  protected abstract String[] getP35Paths();

  @Override
  public String[] getSubcodes() {
    return subcodes;
  }

  @Override
  protected String[] getInvocationPoints() {
    return new String[] {"/IRenvelope/EndOfYearReturn"};
  }

  @Override
  protected ActiveTaxYear[] getApplicableTaxYears() {
    return TaxYear.allActive();
  }

  @Override
  protected void initializeValueBindings() {
    partTotals = new String[getPartTotalPaths().length];
    p35Values = new String[getP35Paths().length];
    for (int i = 0; i < partTotals.length; i++) {
      getValueBinder().add(getPartTotalPaths()[i], "partTotal");
      getValueBinder().add(getP35Paths()[i], "p35Value");
    }
  }

  @Override
  protected void initializeEventBindings() {
  }

  /**
   * Each path is bound twice: its reference, as the element starts, tells which pair the value
   * read as it ends belongs to.
   */
  public void setPartTotal(ElementReference element) {
    currentPartTotal = indexOf(getPartTotalPaths(), element);
  }

  public void setPartTotal(String value) {
    partTotals[currentPartTotal] = value;
  }

  public void setP35Value(ElementReference element) {
    currentP35Value = indexOf(getP35Paths(), element);
  }

  public void setP35Value(String value) {
    p35Values[currentP35Value] = value;
  }

  private static int indexOf(String[] paths, ElementReference element) {
    return Arrays.asList(paths).indexOf(element.getXPath());
  }

  @Override
  public void processRule() {
    for (int i = 0; i < partTotals.length; i++) {
      if (partTotals[i] != null && p35Values[i] != null) {
        BigDecimal partTotal = BigDecimalUtil.toBigDecimal(partTotals[i]);
        if (partTotal.compareTo(BigDecimalUtil.toBigDecimal(p35Values[i])) != 0) {
          raiseError(BAD_TOTAL, partTotals[i]);
        }
      }
    }
  }
}
