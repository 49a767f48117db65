/*
 * Maps Employers Reference rule errors in every active tax year to codes 7600, 6010 or 5012, all
 * under one locator.
 */
package paye.eoy.output.mapper.header;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

public class EmployersReferenceMapper extends AbstractPAYEErrorMapper {

    /**
     * Evaluated once when the class is initialised, then reused by every call.
     */
    public static final ActiveTaxYear[] ACTIVE_TAX_YEARS = TaxYear.allActive();


    protected ActiveTaxYear[] getActiveTaxYears() {
        return ACTIVE_TAX_YEARS;
    }

    /**
     * Sub-codes "2" and "1" share error 7600 but keep separate BR codes; each call builds a fresh
     * array.
     */
    protected String[][] getErrorMapData() {
        return new String[][] {
            {"2", "7600", "BR6.2"},
            {"1", "7600", "BR6.1"},
            {"mandatory", "6010", "generic.6010"},
            {"format", "5012", "generic.5012"}
        };
    }

    protected String getLocator(String subCode) {
        return "IR Office Reference";
    }

    public String[] getRuleNames() {
        return new String[] {"EmployersReferenceRule"};
    }
}
