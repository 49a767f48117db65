/*
 * Reports a missing IR envelope by listening to document events rather than through processRule.
 * getEventBindings ties startElement to an /IRenvelope element in each configured namespace and
 * endDocument to the end of the document. startElement sets a flag when that element's parent
 * XPath matches one of the configured parent XPaths, and endDocument raises the "No IR Envelope"
 * subcode if the flag was never set. The flag is never reset, so each instance only covers one
 * document.
 */
package hmrc.validator.rules;

import solronia.AbstractBusinessRule;
import solronia.binding.DocumentEventBinding;
import solronia.registry.DocumentEventDetail;
import solronia.registry.StartElementDetail;

import java.util.ArrayList;
import java.util.List;

import xmldoc.DocumentEventType;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * This class exists to check for two things
 * 1. that we have an appropriate parent for our data
 * 2. that an IR Envelope is present
 *
 */
public class IREnvelopeRule extends AbstractBusinessRule {

    public static final String NO_IR_ENVELOPE = "No IR Envelope";
    /**
     * Used by the constructors that take no parent XPath; an IRenvelope under any other parent
     * does not set the flag.
     */
    private static final String DEFAULT_PARENT_XPATH = "/BravaViaMessage/Body";

    private final String[] namespaces;
    private final List<String> parentXPaths = new ArrayList<String>();

    /**
     * Written by startElement and read by endDocument; it starts false, so a document with no
     * matching envelope raises the error.
     */
    private boolean irEnvelopeDetected = false;

    private final String[] subcodes = new String[]{NO_IR_ENVELOPE};

    @Override
    public String[] getSubcodes() {
        return subcodes;
    }

    public IREnvelopeRule(final String namespace) {
        this(new String[]{namespace}, DEFAULT_PARENT_XPATH);
    }

    public IREnvelopeRule(final String namespace, final String parentXPath) {
        this(new String[]{namespace}, parentXPath);
    }

    public IREnvelopeRule(final String[] namespaces) {
        this(namespaces, DEFAULT_PARENT_XPATH);
    }

    public IREnvelopeRule(final String[] namespaces, final String parentXPath) {
        this.namespaces = namespaces;
        this.parentXPaths.add(parentXPath);
    }

    /**
     * Each XPath is kept in order; an empty array leaves nothing to match, so every document ends
     * with the error.
     */
    public IREnvelopeRule(final String[] namespaces, final String[] parentXPaths) {
        this.namespaces = namespaces;
        for (String parentXPath : parentXPaths) {
            this.parentXPaths.add(parentXPath);
        }
    }

    /**
     * Invocation points, namespaces and processRule are all empty; the rule's work comes only from
     * the event bindings.
     */
    @Override
    protected String[] getInvocationPoints() {
        return new String[0];
    }

    @Override
    protected String[] getApplicableNamespaces() {
        return new String[0];
    }

    @Override
    public void processRule() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    public void startElement(DocumentEventDetail detail) {

        StartElementDetail startDetail = (StartElementDetail) detail;
        ElementReference parentElementReference = startDetail.getParentElementReference();

        // Don't do the check for the top element
        if (parentElementReference != null) {
            for (String parentXPath : parentXPaths) {
                // Plain string equality, so a parent XPath written differently, for example with a
                // trailing slash, does not match.
                if (parentElementReference.getXPath().equals(parentXPath)) {
                    this.irEnvelopeDetected = true;
                }
            }
        }
    }

    public void endDocument(final DocumentEventDetail detail) {
        if (!this.irEnvelopeDetected) {
            this.raiseError(NO_IR_ENVELOPE);
        }
    }

    @Override
    public List<DocumentEventBinding> getEventBindings() {
        final List<DocumentEventBinding> bindings = new ArrayList<DocumentEventBinding>();
        for (final String namespace : namespaces) {
            // One binding per namespace, so an envelope in any of the listed namespaces reaches
            // startElement.
            final ElementReference irEnvelopeRef = SimpleElementReference.makeReference(namespace, "/IRenvelope");
            bindings.add(
                    new DocumentEventBinding(this, irEnvelopeRef, "startElement",
                            DocumentEventType.startElement));
        }
        // Bound with a null element reference, since endDocument concerns the whole document
        // rather than one element.
        bindings.add(new DocumentEventBinding(this, null, "endDocument", DocumentEventType.endDocument));
        return bindings;
    }

    @Override
    protected void initializeValueBindings() {
    }

    @Override
    protected void initializeEventBindings() {
    }
}
