/*
 * Unchecked exception whose message names the tax year for which tolerances are unsupported.
 */
package paye.tolerances.parameters;

import paye.multiyear.TaxYear;

public class ToleranceNotSupportedException extends RuntimeException{

    public ToleranceNotSupportedException(TaxYear taxYear) {
        super("Tolerances are not supported for TaxYear :'" + taxYear + "'.");
    }
}
