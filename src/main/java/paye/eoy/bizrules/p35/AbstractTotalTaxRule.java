/*
 * Checks a P35 PAYE summary, original or amended: its TotalTax must equal its P14Tax plus the
 * subclass's additionalTaxAdvances(). Both figures are bound into fields as the summary is read,
 * and processRule() runs at the PAYE element. When TotalTax is absent, nothing is checked.
 */
package paye.eoy.bizrules.p35;

import java.math.BigDecimal;

import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.eoy.solronia.helpers.BigDecimalUtil;

/**
 * The total tax of the P35 must equal the tax on its P14s plus additionalTaxAdvances(). The rule
 * also raises the document errors of the total.
 */
public abstract class AbstractTotalTaxRule extends AbstractPAYEBusinessRule {

    public static final String BAD_TOTAL = "bad total";

    private static final String P35_PAYE = "/IRenvelope/EndOfYearReturn/P35/Summary/PAYE";
    private static final String P35_AMENDED_PAYE = "/IRenvelope/EndOfYearReturn/P35Amended/Summary/PAYE";

    private final String[] subcodes = {BAD_TOTAL, "format", "minvalue", "maxvalue", "mandatory", "blank"};

    private String p14Tax;
    private String totalTax;

    public AbstractTotalTaxRule() {
        setRuleName("TotalTaxRule");
    }

    protected abstract void initializeLocalValueBindings();

    /**
     * @return the tax advances that the total adds to the tax on the P14s
     */
    protected abstract BigDecimal additionalTaxAdvances();

    @Override
    public String[] getSubcodes() {
        return subcodes;
    }

    @Override
    protected String[] getInvocationPoints() {
        return new String[] {P35_PAYE, P35_AMENDED_PAYE};
    }

    @Override
    protected void initializeValueBindings() {
        // The original and amended summaries feed the same two fields.
        for (String paye : new String[] {P35_PAYE, P35_AMENDED_PAYE}) {
            getValueBinder().add(paye + "/P14Tax", "p14Tax");
            getValueBinder().add(paye + "/TotalTax", "totalTax");
        }
        // Bindings that a subclass adds come after the shared ones.
        initializeLocalValueBindings();
    }

    @Override
    protected void initializeEventBindings() {
    }

    @Override
    protected void initializeErrorBindings() {
        // Document errors found on either TotalTax element are passed to handleError.
        getErrorBinder().add(P35_PAYE + "/TotalTax", "handleError");
        getErrorBinder().add(P35_AMENDED_PAYE + "/TotalTax", "handleError");
    }

    public void setP14Tax(String p14Tax) {
        this.p14Tax = p14Tax;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    @Override
    public void processRule() {
        if (totalTax != null) {
            BigDecimal expected = BigDecimalUtil.toBigDecimal(p14Tax).add(additionalTaxAdvances());
            // compareTo ignores scale, unlike equals. For example, a P14Tax of "1200.00" plus
            // advances of 50 gives 1250.00, and a TotalTax of "1250" matches it, so no error is
            // raised.
            if (BigDecimalUtil.toBigDecimal(totalTax).compareTo(expected) != 0) {
                raiseError(BAD_TOTAL, totalTax);
            }
        }
    }
}
