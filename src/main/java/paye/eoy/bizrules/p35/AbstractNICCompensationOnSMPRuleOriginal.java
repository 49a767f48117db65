package paye.eoy.bizrules.p35;

import java.math.BigDecimal;

import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.eoy.types.ReturnType;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

/**
 * On the P35 of an original return, the NIC compensation on SMP must not exceed the SMP recovered
 * ("comp gt smp"); extraZeroConstraintCheck() adds a further check of the two. The rule also
 * raises the document errors of the compensation.
 */
public abstract class AbstractNICCompensationOnSMPRuleOriginal extends AbstractPAYEBusinessRule {

    public static final String COMP_GT_SMP = "comp gt smp";

    private static final String NIC = "/IRenvelope/EndOfYearReturn/P35/Summary/NIC";

    private final String[] subcodes = {COMP_GT_SMP, "format", "maxvalue", "minvalue", "mandatory", "blank"};

    private String smpRecovered;
    private String smpCompensation;

    public AbstractNICCompensationOnSMPRuleOriginal() {
        setRuleName("NICCompensationOnSMPRule");
    }

    protected abstract void extraZeroConstraintCheck(BigDecimal smpRecovered, BigDecimal smpCompensation);

    @Override
    public String[] getSubcodes() {
        return subcodes;
    }

    @Override
    protected ReturnType[] getActiveReturnTypes() {
        return new ReturnType[] {ReturnType.ORIGINAL};
    }

    @Override
    protected abstract ActiveTaxYear[] getApplicableTaxYears();

    @Override
    protected String[] getInvocationPoints() {
        return new String[] {NIC};
    }

    @Override
    protected void initializeValueBindings() {
        getValueBinder().add(NIC + "/SMP", "smpRecovered");
        getValueBinder().add(NIC + "/SMPcompensation", "smpCompensation");
    }

    @Override
    protected void initializeEventBindings() {
    }

    @Override
    protected void initializeErrorBindings() {
        getErrorBinder().add(NIC + "/SMPcompensation", "handleError");
    }

    public void setSmpRecovered(String smpRecovered) {
        this.smpRecovered = smpRecovered;
    }

    public void setSmpCompensation(String smpCompensation) {
        this.smpCompensation = smpCompensation;
    }

    @Override
    public void processRule() {
        BigDecimal recovered = BigDecimalUtil.toBigDecimal(smpRecovered);
        BigDecimal compensation = BigDecimalUtil.toBigDecimal(smpCompensation);
        if (compensation.compareTo(recovered) > 0) {
            raiseError(COMP_GT_SMP, smpCompensation);
        }
        extraZeroConstraintCheck(recovered, compensation);
    }
}
