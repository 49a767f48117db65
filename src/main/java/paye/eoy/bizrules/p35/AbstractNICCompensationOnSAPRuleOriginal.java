package paye.eoy.bizrules.p35;

import java.math.BigDecimal;

/**
 * The NIC compensation on SAP must not exceed the SAP recovered ("comp gt sap"); sapChecker() adds
 * a further check of the two.
 */
public abstract class AbstractNICCompensationOnSAPRuleOriginal extends AbstractNICCompensationRuleOriginal {

    public static final String COMP_GT_SAP = "comp gt sap";

    public AbstractNICCompensationOnSAPRuleOriginal() {
        super("NICCompensationOnSAPRule", "SAP");
    }

    protected abstract void sapChecker(BigDecimal sap, BigDecimal sapCompensation);

    @Override
    protected String getCompensationTooHigh() {
        return COMP_GT_SAP;
    }

    @Override
    protected void extraCheck(BigDecimal recovered, BigDecimal compensation) {
        sapChecker(recovered, compensation);
    }
}
