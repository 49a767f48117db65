package paye.eoy.bizrules.qs3;

import hmrc.solronia.QualityStage;

import java.math.BigDecimal;

import paye.eoy.solronia.AbstractPAYEBusinessRule;
import paye.eoy.solronia.helpers.BigDecimalUtil;

/**
 * A supplied total must equal the sum of the values it totals. Subclasses bind the values to
 * "value" and the total to "suppliedTotal", and invoke the rule where both have been read; a
 * total that is not supplied is not checked. Document errors on the elements bound to
 * "handleError" are raised by the rule.
 */
public abstract class AbstractTotalRule extends AbstractPAYEBusinessRule {

    private static final String[] DOCUMENT_SUBCODES = {"format", "blank", "mandatory", "minvalue", "maxvalue"};

    private BigDecimal total = BigDecimalUtil.ZERO;
    private String suppliedTotal;

    /**
     * @return whether the values are added into the total
     */
    protected abstract boolean isValueIncludeInTotal();

    /**
     * @return the subcode of a total that does not match
     */
    protected abstract String getErrorCode();

    /**
     * Totals are cross-checks of monetary amounts, which count at QS3.
     */
    @Override
    protected QualityStage getQualityStage() {
        return QualityStage.QS3;
    }

    @Override
    public String[] getSubcodes() {
        return combine(new String[] {getErrorCode()}, DOCUMENT_SUBCODES);
    }

    public void setValue(String value) {
        if (isValueIncludeInTotal()) {
            total = total.add(BigDecimalUtil.toBigDecimal(value));
        }
    }

    public void setSuppliedTotal(String suppliedTotal) {
        this.suppliedTotal = suppliedTotal;
    }

    @Override
    public void processRule() {
        if (suppliedTotal != null && BigDecimalUtil.toBigDecimal(suppliedTotal).compareTo(total) != 0) {
            raiseError(getErrorCode(), suppliedTotal);
        }
        total = BigDecimalUtil.ZERO;
        suppliedTotal = null;
    }

    @Override
    protected void initializeEventBindings() {
    }
}
