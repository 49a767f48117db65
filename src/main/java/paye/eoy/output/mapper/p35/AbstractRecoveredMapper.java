package paye.eoy.output.mapper.p35;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

/**
 * Supplies every active tax year to subclasses. The list is fetched afresh on each call rather
 * than cached.
 */
public abstract class AbstractRecoveredMapper extends AbstractPAYEErrorMapper {

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return TaxYear.allActive();
    }
}
