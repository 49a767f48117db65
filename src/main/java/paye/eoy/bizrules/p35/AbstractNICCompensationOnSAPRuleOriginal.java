package paye.eoy.bizrules.p35;

import java.math.BigDecimal;

import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.eoy.solronia.helpers.BigDecimalUtil;
import paye.eoy.types.ReturnType;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

/**
 * On the P35 of an original return, the NIC compensation on SAP must not exceed the SAP recovered
 * ("comp gt sap"); sapChecker() adds a further check of the two. The rule also raises the document
 * errors of the compensation.
 */
public abstract class AbstractNICCompensationOnSAPRuleOriginal extends AbstractPAYEBusinessRule {

    public static final String COMP_GT_SAP = "comp gt sap";

    private static final String NIC = "/IRenvelope/EndOfYearReturn/P35/Summary/NIC";

    private final String[] subcodes = {COMP_GT_SAP, "format", "maxvalue", "minvalue", "mandatory", "blank"};

    private String sap;
    private String sapCompensation;

    public AbstractNICCompensationOnSAPRuleOriginal() {
        setRuleName("NICCompensationOnSAPRule");
    }

    protected abstract void sapChecker(BigDecimal sap, BigDecimal sapCompensation);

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
        getValueBinder().add(NIC + "/SAP", "sap");
        getValueBinder().add(NIC + "/SAPcompensation", "sapCompensation");
    }

    @Override
    protected void initializeEventBindings() {
    }

    @Override
    protected void initializeErrorBindings() {
        getErrorBinder().add(NIC + "/SAPcompensation", "handleError");
    }

    public void setSap(String sap) {
        this.sap = sap;
    }

    public void setSapCompensation(String sapCompensation) {
        this.sapCompensation = sapCompensation;
    }

    @Override
    public void processRule() {
        BigDecimal sapValue = BigDecimalUtil.toBigDecimal(sap);
        BigDecimal compensation = BigDecimalUtil.toBigDecimal(sapCompensation);
        if (compensation.compareTo(sapValue) > 0) {
            raiseError(COMP_GT_SAP, sapCompensation);
        }
        sapChecker(sapValue, compensation);
    }
}
