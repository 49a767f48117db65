package paye.eoy.solronia;

import solronia.AbstractBusinessRule;
import solronia.binding.ElementBinding;
import solronia.binding.ValueBinder;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import paye.multiyear.DateHelper;
import paye.multiyear.TaxYear;

import xmldoc.ElementReference;

public abstract class PeriodEndRule extends AbstractBusinessRule {

    public static final String INVALID_PERIOD_END = "invalid period end";
    private String periodEnd = "";
    private boolean wasPeriodEndTagEncountered = false;
    private final List<ElementBinding> binders = new ArrayList<ElementBinding>();
    private final TaxYear taxYear;

    private final String[] subcodes = new String[]{INVALID_PERIOD_END, "format", "blank", "mandatory"};

    /**
     * Declare the namespace that we have collected this element from
     */
    private String collectedNamespace = "";

    /**
     * The rule binds in every known namespace, not only this tax year's. An envelope from another
     * year is therefore still collected and reported as an invalid period end.
     */
    public PeriodEndRule(TaxYear taxYear) {
        this.taxYear = taxYear;
        this.setRuleName("PeriodEndRule");

        // Get a list of the namespaces that we need to use
        // For each namespace, create a binder and add the path
        // And append the bindings to our list of element bindings
        String[] namespaces = this.getApplicableNamespaces();
        for (String namespace : namespaces) {
            final ValueBinder binder = new ValueBinder(namespace, this);
            // These binding names pair with setPeriodEnd and setIREnvelope below.
            binder.add("/IRenvelope/IRheader/PeriodEnd", "periodEnd");
            binder.add("/IRenvelope", "iREnvelope");
            this.binders.addAll(binder.getBindings());
        }

        this.getErrorBinder().add("/IRenvelope/IRheader/PeriodEnd", "handleError");
    }

    @Override
    public String[] getSubcodes() {
        return subcodes;
    }

    public void setPeriodEnd(String value) {
        this.periodEnd = value;
        this.wasPeriodEndTagEncountered = true;
    }

    public void setIREnvelope(ElementReference element) {
        this.collectedNamespace = element.getNamespaceURL();
    }

    @Override
    protected String[] getInvocationPoints() {
        return new String[]{"/IRenvelope"};
    }

    @Override
    protected void initializeValueBindings() {
        // Bindings are set up in the constructor.
    }

    @Override
    protected void initializeEventBindings() {
        // Bindings are set up in the constructor.
    }

    @Override
    public List<ElementBinding> getValueBindings() {
        return this.binders;
    }

    @Override
    protected String[] getApplicableNamespaces() {
        return TaxYear.getUniqueNamespaces();
    }

    @Override
    public void processRule() {
        // Nothing is checked when the PeriodEnd tag was never bound or its value is empty.
        if (wasPeriodEndTagEncountered && !"".equals(periodEnd)) {
            // If it has another namespace, then we have a problem
            if (!collectedNamespace.equals(taxYear.getIREnvelopeNamespaceString())) {
                this.raiseError(INVALID_PERIOD_END, periodEnd);
            } else {
                // If the dates mismatch, then raise an error
                try {
                    Date periodEndDate = DateHelper.createDateFormat().parse(periodEnd);
                    // Tax years are compared by reference. Subclasses decide how a date maps to a
                    // year.
                    if (taxYear != this.taxYearFromPeriodEndDate(periodEndDate)) {
                        this.raiseError(INVALID_PERIOD_END, periodEnd);
                    }
                } catch (ParseException e) {
                    // An unparseable date raises no period end error here.
                }
            }
        }
    }

    /**
     * Return the tax year that the supplied date resolves to.
     *
     * @param periodEnd The date that we are going to resolve to.
     *
     * @return the tax year that periodEnd resolves to.
     */
    protected abstract TaxYear taxYearFromPeriodEndDate(Date periodEnd);

    /**
     * We are always active.
     *
     * @return true always.
     */
    @Override
    public boolean isActive() {
        return true;
    }
}
