package paye.eoy.bizrules.qs3;

import paye.eoy.types.ReturnType;
import paye.eoy.types.SubmissionType;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

/**
 * The amount of a statutory payment recovered on the P35 of an original complete return must
 * equal the sum of that payment on its P14s; checked once the whole return has been read.
 */
public abstract class AbstractRecoveredRuleOriginal extends AbstractTotalRule {

    public static final String BAD_TOTAL = "bad total";

    @Override
    protected boolean isValueIncludeInTotal() {
        return true;
    }

    @Override
    protected String getErrorCode() {
        return BAD_TOTAL;
    }

    @Override
    protected String[] getInvocationPoints() {
        return new String[] {"/IRenvelope/EndOfYearReturn"};
    }

    @Override
    protected ActiveTaxYear[] getApplicableTaxYears() {
        return TaxYear.allActive();
    }

    /**
     * Only a complete return holds both the P35 and its P14s.
     */
    @Override
    protected SubmissionType[] getActiveSubmissionTypes() {
        return new SubmissionType[] {SubmissionType.COMPLETE};
    }

    @Override
    protected ReturnType[] getActiveReturnTypes() {
        return new ReturnType[] {ReturnType.ORIGINAL};
    }
}
