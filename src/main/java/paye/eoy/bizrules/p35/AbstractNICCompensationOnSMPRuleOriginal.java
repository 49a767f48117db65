package paye.eoy.bizrules.p35;

import java.math.BigDecimal;

/**
 * The NIC compensation on SMP must not exceed the SMP recovered ("comp gt smp");
 * extraZeroConstraintCheck() adds a further check of the two.
 */
public abstract class AbstractNICCompensationOnSMPRuleOriginal extends AbstractNICCompensationRuleOriginal {

    public static final String COMP_GT_SMP = "comp gt smp";

    public AbstractNICCompensationOnSMPRuleOriginal() {
        super("NICCompensationOnSMPRule", "SMP");
    }

    protected abstract void extraZeroConstraintCheck(BigDecimal smpRecovered, BigDecimal smpCompensation);

    @Override
    protected String getCompensationTooHigh() {
        return COMP_GT_SMP;
    }

    @Override
    protected void extraCheck(BigDecimal recovered, BigDecimal compensation) {
        extraZeroConstraintCheck(recovered, compensation);
    }
}
