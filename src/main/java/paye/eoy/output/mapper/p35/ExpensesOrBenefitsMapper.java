/*
 * Maps the single value subcode of the ExpensesOrBenefits checklist element, in both the P35 and
 * P35Amended returns, to error 5012 with key BR103.1 under one locator. Active years are
 * recomputed from TaxYear.allActive() on each call, and no tolerances are defined.
 */
package paye.eoy.output.mapper.p35;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class ExpensesOrBenefitsMapper extends AbstractPAYEErrorMapper {

    // ========================================================================
    // Constants.
    // ========================================================================

    private static final String[] RULE_NAMES = new String[] {
        "/IRenvelope/EndOfYearReturn/P35/CheckList/ExpensesOrBenefits",
        "/IRenvelope/EndOfYearReturn/P35Amended/CheckList/ExpensesOrBenefits"};
    /**
     * Only one row exists, so the table holds no entry for any other subcode such as mandatory or
     * blank.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
        { "value",  "5012", "BR103.1" }};

    private static final String LOCATOR = "Q3 - Expenses or benefits";

    // ========================================================================
    // Overridden methods.
    // ========================================================================

    @Override
    public String[] getRuleNames() {
        return RULE_NAMES;
    }

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return TaxYear.allActive();
    }

    @Override
    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    @Override
    protected String getLocator(String errorSubcode) {
        return LOCATOR;
    }
}
