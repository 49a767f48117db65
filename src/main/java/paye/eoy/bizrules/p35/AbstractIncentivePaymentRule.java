/*
 * Checks that the P35 incentive payment, original or amended, does not exceed the subclass's
 * getMaxValue(). The payment arrives as text through setIncentivePayment, and processRule converts
 * it and raises "max allowed" when it is too high. Document errors of the payment go to
 * handleError.
 */
package paye.eoy.bizrules.p35;

import java.math.BigDecimal;

import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.eoy.solronia.helpers.BigDecimalUtil;

/**
 * The incentive payment of the P35 must not exceed getMaxValue() ("max allowed"). The rule also
 * raises the document errors of the payment.
 */
public abstract class AbstractIncentivePaymentRule extends AbstractPAYEBusinessRule {

    public static final String MAX_ALLOWED = "max allowed";

    private static final String P35 = "/IRenvelope/EndOfYearReturn/P35/Summary/IncentivePayment";
    private static final String P35_AMENDED = "/IRenvelope/EndOfYearReturn/P35Amended/Summary/IncentivePayment";

    private final String[] subcodes = {MAX_ALLOWED, "format", "mandatory", "blank", "maxvalue", "minvalue"};

    /**
     * Kept as the bound text and converted only in processRule.
     */
    private String incentivePayment;

    public AbstractIncentivePaymentRule() {
        setRuleName("IncentivePaymentRule");
    }

    protected abstract BigDecimal getMaxValue();

    @Override
    public String[] getSubcodes() {
        return subcodes;
    }

    @Override
    protected String[] getInvocationPoints() {
        return new String[] {P35, P35_AMENDED};
    }

    @Override
    protected void initializeValueBindings() {
        getValueBinder().add(P35, "incentivePayment");
        getValueBinder().add(P35_AMENDED, "incentivePayment");
    }

    @Override
    protected void initializeEventBindings() {
    }

    @Override
    protected void initializeErrorBindings() {
        getErrorBinder().add(P35, "handleError");
        getErrorBinder().add(P35_AMENDED, "handleError");
    }

    public void setIncentivePayment(String incentivePayment) {
        this.incentivePayment = incentivePayment;
    }

    @Override
    public void processRule() {
        // compareTo ignores scale: with a maximum of 1000, "1000.00" passes and "1000.01" is
        // raised.
        if (BigDecimalUtil.toBigDecimal(incentivePayment).compareTo(getMaxValue()) > 0) {
            // The raw text is reported, not the converted amount.
            raiseError(MAX_ALLOWED, incentivePayment);
        }
    }
}
