/*
 * Maps failures of IncentivePaymentRule to error numbers and message keys under one locator for
 * every active tax year. It overrides the form of getErrorMapData that takes a channel and tax
 * year, but the same static table is returned whatever values are passed. No tolerances are
 * defined here.
 */
package paye.eoy.output.mapper.p35;

import paye.channel.SubmissionChannel;
import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class IncentivePaymentErrorMapperB
    extends AbstractPAYEErrorMapper {

    // ========================================================================
    // Constants.
    // ========================================================================

    /**
     * The rule names to which this mapper will be applied.
     */
    private static final String[] RULE_NAMES = new String[] {
        "IncentivePaymentRule"
    };

    /**
     * The subcodes and their mapping to error numbers and messages.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
        { "max allowed", "7475", "BR137.3" },
        { "format", "5012", "nonneg.amount" },
        { "mandatory", "6010", "generic.6010" },
        { "blank", "5016", "generic.5016" },
        { "maxvalue", "DO-NOT-MAP" },
        { "minvalue", "5012", "BR137.2" },
    };

    /**
     * The locator for this group of rules.
     */
    private static final String LOCATOR = "Incentive Payment";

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

    /**
     * Both parameters are ignored, so every submission channel and every tax year get an identical
     * mapping.
     */
    @Override
    protected String[][] getErrorMapData(SubmissionChannel channel,
                                         TaxYear taxYear) {
        // The maxvalue row holds only two elements, marked DO-NOT-MAP, instead of an error number
        // and key. Code reading this table cannot assume three columns per row. Minvalue maps to
        // 5012 with BR137.2, and the max allowed check maps to 7475.
        return ERROR_MAP_DATA;
    }

    @Override
    protected String getLocator(String errorSubcode) {
        return LOCATOR;
    }
}
