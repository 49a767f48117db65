/*
 * Maps Period End errors to codes 5012, 7515 or 5016 under one locator, and is active for every
 * translation context whatever its tax year.
 */
package paye.eoy.output.mapper.header;

import jalsaRia.output.translator.TranslationContext;

import paye.eoy.output.mapper.AbstractPAYEErrorMapper;
import paye.multiyear.ActiveTaxYear;

public class PeriodEndMapper extends AbstractPAYEErrorMapper {

    public boolean isActive(final TranslationContext tc) {
        return true;
    }


    /**
     * Returns null; the isActive override above never consults it.
     */
    @Override
    protected ActiveTaxYear[] getActiveTaxYears() {
        return null;
    }



    @Override
    protected String[][] getErrorMapData() {
        // A blank value and a bad format are kept apart: 5016/BR7.1A against 5012/BR7.1.
        return new String[][] {
            {"format", "5012", "BR7.1"},
            {"invalid period end", "7515", "BR7.2"},
            {"blank", "5016", "BR7.1A"},
        };
    }

    @Override
    protected String getLocator(String subCode) {
        return "Period End";
    }

    public String[] getRuleNames() {
        return new String[] {"PeriodEndRule"};
    }
}
