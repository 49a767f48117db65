/*
 * Supplies the error table and subcode-dependent locators for TotalTaxInThisEmpRule and inherits
 * everything else from AbstractTotalTaxMapper.
 */
package paye.eoy.output.mapper.p14;

public class TotalTaxMapperA extends AbstractTotalTaxMapper {

    // ========================================================================
    // Overridden methods.
    // ========================================================================

    @Override
    public String[] getRuleNames() {
        return new String[] {"TotalTaxInThisEmpRule"};
    }

    @Override
    protected String getLocator(String errorSubcode) {
        String locator;
        // The comparison puts the constant first, so a null subcode falls through to the default
        // without throwing. For example, "bad total" gives the employment-specific label, while
        // "format" or null gives "Total Tax".
        if ("bad total".equals(errorSubcode)) {
            locator = "Total of tax in this employment";
        } else {
            locator = "Total Tax";
        }
        return locator;
    }

    @Override
    protected String[][] getErrorMapData() {
        return new String[][] {
            { "format",      "5012", "amount" },
            { "minvalue",    "5012", "amount" },
            { "maxvalue",    "5012", "amount" },
            { "bad total",   "7180", "BR50.value" }
        };
    }
}
