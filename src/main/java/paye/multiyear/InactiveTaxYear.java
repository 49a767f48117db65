/*
 * TaxYear subtype whose isActive is always false; TaxYear uses it for older years and for
 * UNSUPPORTED and UNKNOWN.
 */
package paye.multiyear;

public final class InactiveTaxYear extends TaxYear
{
    protected InactiveTaxYear (String yearString)
    {
        super (yearString);
    }

    @Override
    public boolean isActive ()
    {
        return false;
    }

}
