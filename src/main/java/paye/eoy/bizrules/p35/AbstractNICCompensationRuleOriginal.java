package paye.eoy.bizrules.p35;

import java.math.BigDecimal;

import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.eoy.types.ReturnType;

/**
 * On the P35 of an original return, the NIC compensation on a statutory payment must not exceed
 * the amount of that payment recovered; extraCheck() adds a further check of the two. The rule
 * also raises the document errors of the compensation.
 */
abstract class AbstractNICCompensationRuleOriginal extends AbstractPAYEBusinessRule {

    private static final String NIC = "/IRenvelope/EndOfYearReturn/P35/Summary/NIC";

    private final String payment;
    private final String[] subcodes;

    private String recovered;
    private String compensation;

    /**
     * @param payment the element of the payment recovered, such as "SAP"; its compensation is
     *        payment + "compensation"
     */
    AbstractNICCompensationRuleOriginal(String ruleName, String payment) {
        setRuleName(ruleName);
        this.payment = payment;
        this.subcodes = new String[] {getCompensationTooHigh(), "format", "maxvalue", "minvalue", "mandatory", "blank"};
    }

    /**
     * @return the subcode of a compensation above the amount recovered
     */
    protected abstract String getCompensationTooHigh();

    protected abstract void extraCheck(BigDecimal recovered, BigDecimal compensation);

    @Override
    public String[] getSubcodes() {
        return subcodes;
    }

    @Override
    protected ReturnType[] getActiveReturnTypes() {
        return new ReturnType[] {ReturnType.ORIGINAL};
    }

    @Override
    protected String[] getInvocationPoints() {
        return new String[] {NIC};
    }

    @Override
    protected void initializeValueBindings() {
        getValueBinder().add(NIC + "/" + payment, "recovered");
        getValueBinder().add(NIC + "/" + payment + "compensation", "compensation");
    }

    @Override
    protected void initializeEventBindings() {
    }

    @Override
    protected void initializeErrorBindings() {
        getErrorBinder().add(NIC + "/" + payment + "compensation", "handleError");
    }

    public void setRecovered(String recovered) {
        this.recovered = recovered;
    }

    public void setCompensation(String compensation) {
        this.compensation = compensation;
    }

    @Override
    public void processRule() {
        BigDecimal recoveredAmount = BigDecimalUtil.toBigDecimal(recovered);
        BigDecimal compensationAmount = BigDecimalUtil.toBigDecimal(compensation);
        if (compensationAmount.compareTo(recoveredAmount) > 0) {
            raiseError(getCompensationTooHigh(), compensation);
        }
        extraCheck(recoveredAmount, compensationAmount);
    }
}
