package paye.multiyear;

/**
 * Unchecked, so callers need not declare it. The message embeds taxYear.toString(), or "null".
 */
public class TaxYearNotSupportedException extends RuntimeException
{

    private final TaxYear taxYear;
    
    /**
     * @param taxYear the unsupported tax year
     */
    public TaxYearNotSupportedException (TaxYear taxYear)
    {
        super ("TaxYear :'" + taxYear + "' is not supported.");
        this.taxYear = taxYear;
    }

    /**
     * @return the taxYear
     */
    public TaxYear getTaxYear ()
    {
        return taxYear;
    }
}
