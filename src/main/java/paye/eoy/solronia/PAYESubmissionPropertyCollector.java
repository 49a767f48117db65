package paye.eoy.solronia;

import paye.channel.SubmissionChannel;
import paye.multiyear.TaxYear;
import solronia.AbstractElementProcessor;
import solronia.registry.DocumentEventDetail;
import xmldoc.DocumentEventType;

/**
 * Fills the properties of the submission being validated on this thread: the tax year and channel
 * from the parameters; the submission type, return type and total payable from the document; and
 * the P14 count.
 */
public class PAYESubmissionPropertyCollector extends AbstractElementProcessor {

    private static final String EOY = "/IRenvelope/EndOfYearReturn";

    private static final ThreadLocal<PAYESubmissionProperties> CURRENT = new ThreadLocal<PAYESubmissionProperties>();

    private final String namespace;
    private final PAYESubmissionProperties properties = getProperties();

    /**
     * @param namespace the IR namespace of the document
     */
    public PAYESubmissionPropertyCollector(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Starts the properties of a new validation on this thread.
     */
    public static void start(TaxYear taxYear, SubmissionChannel channel) {
        PAYESubmissionProperties properties = new PAYESubmissionProperties();
        properties.setTaxYear(taxYear);
        properties.setChannel(channel);
        CURRENT.set(properties);
    }

    /**
     * The properties of the validation under way on this thread; empty ones when none was started.
     */
    public static PAYESubmissionProperties getProperties() {
        PAYESubmissionProperties properties = CURRENT.get();
        if (properties == null) {
            properties = new PAYESubmissionProperties();
            CURRENT.set(properties);
        }
        return properties;
    }

    @Override
    protected String[] getApplicableNamespaces() {
        return new String[] {namespace};
    }

    @Override
    protected Object getBoundObject() {
        return properties;
    }

    @Override
    protected void initializeValueBindings() {
        getValueBinder().add(EOY + "/SubmissionType", "submissionType");
        getValueBinder().add(EOY + "/ReturnType", "returnType");
        getValueBinder().add(EOY + "/P35/Summary/CombinedAmounts/TotalTaxAndNIC", "totalPayable");
        getValueBinder().add(EOY + "/P35Amended/Summary/CombinedAmounts/TotalTaxAndNIC", "totalPayable");
    }

    @Override
    protected void initializeEventBindings() {
        getEventBinder().add(EOY + "/P14", "countP14", this, DocumentEventType.startElement);
        getEventBinder().add(EOY + "/P14Amended", "countP14", this, DocumentEventType.startElement);
    }

    public void countP14(DocumentEventDetail detail) {
        properties.countP14();
    }
}
