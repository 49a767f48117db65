package paye.eoy.bizrules.qs3;

import hmrc.solronia.QualityStage;

/**
 * This is the base class for the simple total checks.
*/
public abstract class AbstractSimpleTotalRule extends AbstractTotalRule {
    public static final String BAD_TOTAL = "bad total";

    /**
     * Final, so every simple total rule counts each value in the total and reports BAD_TOTAL.
     */
    protected final boolean isValueIncludeInTotal() {
        return true;
    }

    protected final String getErrorCode() {
        return BAD_TOTAL;
    }

    @Override
    protected QualityStage getQualityStage() {
        return QualityStage.QS2;
    }
}
