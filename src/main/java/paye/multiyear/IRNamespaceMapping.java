package paye.multiyear;

/**
 * This Interface allows the actual NS String to be provided by the
 * application and calls to getIREnvelopeNamespaceString() in TaxYear pass
 * the call onward.
 */
public interface IRNamespaceMapping
{
    /**
     * A null return is dropped by getUniqueNamespaces but kept by getNamespacesSince.
     */
    String getIRNamespaceForTaxYear (TaxYear forTaxYear);
}
