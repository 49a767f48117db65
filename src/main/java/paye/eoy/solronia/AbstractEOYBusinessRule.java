package paye.eoy.solronia;

import hmrc.solronia.AbstractHMRCBusinessRule;

import java.util.HashSet;
import java.util.Set;

import paye.multiyear.ActiveTaxYear;
import paye.multiyear.TaxYear;

/**
 * This is the base for rules whose activity and namespaces depend on the tax years that the
 * subclass lists.
 */
public abstract class AbstractEOYBusinessRule extends AbstractHMRCBusinessRule {

    /**
     * Each business rule knows what (if any) tax years are valid for said rules.
     *
     * @return An array of tax years that this business rule applies to.
     */
    protected abstract ActiveTaxYear[] getApplicableTaxYears();

    /**
     * Check if this rule is active for the provided tax year.
     *
     * @param taxYear The TaxYear to check against.
     *
     * @return true if the rule applies to this tax year, false otherwise.
     */
    public boolean isActiveForTaxYear(final TaxYear taxYear) {
        boolean result = false;
        // Subclasses must not return null here. An empty array makes the rule inactive for every
        // tax year.
        TaxYear[] taxYears = getApplicableTaxYears();
        for (TaxYear applicableYear : taxYears) {
            // The comparison is by reference, so only the same instance matches, and a null tax
            // year never matches.
            if (applicableYear == taxYear) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Inspect the array of tax years returned by getApplicableTaxYears(); and return the namespaces that that array
     * support.
     *
     * @return An array of the distinct IR envelope namespaces of the applicable tax years.
     */
    @Override
    public String[] getApplicableNamespaces() {

        TaxYear[] taxYears = this.getApplicableTaxYears();
        // Several tax years can share one envelope namespace, and the set drops duplicates.
        // HashSet order is unspecified, so the order of the returned array is not stable.
        Set<String> namespaces = new HashSet<String>();
        for (TaxYear taxYear : taxYears) {
            namespaces.add(taxYear.getIREnvelopeNamespaceString());
        }
        String[] namespaceStrings = new String[namespaces.size()];
        int namespaceCounter = 0;
        for (String namespaceString : namespaces) {
            namespaceStrings[namespaceCounter] = namespaceString;
            namespaceCounter++;
        }
        return namespaceStrings;
    }

}
