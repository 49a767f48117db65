package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

/**
 * Base of the total tax mappers, active in every active tax year.
 */
public abstract class AbstractTotalTaxMapper extends AbstractPAYEErrorMapper {

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return TaxYear.allActive();
    }
}
