package paye.eoy.solronia;

import paye.multiyear.IRNamespaceMapping;
import paye.multiyear.TaxYear;

/**
 * The IR envelope namespace of each PAYE End-of-Year tax year: the unversioned namespace for
 * 2004-05 and 2005-06, "http://www.bravavia.gov.uk/taxation/EOY/yy-yy/1" from 2006-07 on, and
 * none for other years.
 */
public final class PAYEIRNamespaceMapping implements IRNamespaceMapping {

    /** The namespace of the returns before yearly namespaces were introduced. */
    public static final String UNVERSIONED_NAMESPACE = "http://www.bravavia.gov.uk/taxation/EOY";

    private static final PAYEIRNamespaceMapping INSTANCE = new PAYEIRNamespaceMapping();

    private PAYEIRNamespaceMapping() {
    }

    public static PAYEIRNamespaceMapping getInstance() {
        return INSTANCE;
    }

    @Override
    public String getIRNamespaceForTaxYear(TaxYear forTaxYear) {
        if (forTaxYear == TaxYear.TAX_YEAR_0405 || forTaxYear == TaxYear.TAX_YEAR_0506) {
            return UNVERSIONED_NAMESPACE;
        }
        String year = forTaxYear.toString();
        // Only the dated years have a namespace; UNKNOWN and UNSUPPORTED are not among them.
        if (TaxYear.fromRawString(year) != forTaxYear || !forTaxYear.isAfter(TaxYear.TAX_YEAR_0506)) {
            return null;
        }
        return UNVERSIONED_NAMESPACE + "/" + year.substring(0, 2) + "-" + year.substring(2) + "/1";
    }
}
