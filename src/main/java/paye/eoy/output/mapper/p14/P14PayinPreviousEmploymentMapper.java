/*
 * Maps amount errors for previous-employment taxable pay on original and amended P14 records,
 * named by element path, to codes and message keys under one locator for every active tax year.
 */
package paye.eoy.output.mapper.p14;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class P14PayinPreviousEmploymentMapper extends AbstractPAYEErrorMapper {

    /**
     * These are public constants computed once at class initialisation, and the year array is
     * shared by all instances.
     */
    public static final String LOCATOR = "P14 Pay in previous employment(s)";
    public static final ActiveTaxYear[] ACTIVE_TAX_YEARS = TaxYear.allActive();

    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return ACTIVE_TAX_YEARS;
    }

    @Override
    protected String[][] getErrorMapData() {
        // A new array is built per call; minvalue alone uses its own key, BR37.2.
        return new String[][]{
                {"format", "5012", "nonneg.amount"},
                {"minvalue", "5012", "BR37.2"},
                {"maxvalue", "5012", "nonneg.amount"}
        };
    }

    @Override
    protected String getLocator(String subCode) {
        return LOCATOR;
    }

    @Override
    public String[] getRuleNames() {
        return new String[]{ "/IRenvelope/EndOfYearReturn/P14/PayAndTax/PrevEmp/TaxablePay",
            "/IRenvelope/EndOfYearReturn/P14Amended/PayAndTax/PrevEmp/TaxablePay" };
    }
}
