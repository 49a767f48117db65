/*
 * TaxYear subtype whose isActive always returns true; TaxYear's since, between and until take only
 * this type.
 */
package paye.multiyear;

public final class ActiveTaxYear extends TaxYear
{
    protected ActiveTaxYear (String yearString)
    {
        super (yearString);
    }

    @Override
    public boolean isActive ()
    {
        return true;
    }


}
