/*
 * Adds a fixed locator and the active tax years from TaxYear.allActive() to
 * AbstractNetStatutoryPaymentsRecoveredMapper, which supplies the rule names, error table and
 * tolerances.
 */
package paye.eoy.output.mapper.p35;

import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class NetStatutoryPaymentsRecoveredMapperB
    extends AbstractNetStatutoryPaymentsRecoveredMapper {

    // ========================================================================
    // Constants.
    // ========================================================================

    private static final String LOCATOR = "Net statutory payments recovered";

    // ========================================================================
    // Overridden methods.
    // ========================================================================

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return TaxYear.allActive();
    }

    @Override
    protected String getLocator(String errorSubcode) {
        // Returned for every subcode from the shared table.
        return LOCATOR;
    }
}
