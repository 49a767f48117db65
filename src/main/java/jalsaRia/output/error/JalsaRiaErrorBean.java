/*
 * Wraps a mapped error detail together with the processing error it came from, and answers the
 * JalsaRiaError queries from the two. Code, locator, message text and BR code come from the
 * detail. Extra info, stage and underlying error come from the processing error, with a guard for
 * null. Error type and error processor prefer the detail's type and the mapper, and fall back to
 * the processing error when these are absent. The translation context and mapper are set only
 * through the three- and four-argument constructors.
 */
package jalsaRia.output.error;

import hmrc.solronia.AbstractHMRCBusinessRule;
import hmrc.solronia.QualityStage;
import jalsaRia.output.translator.TranslationContext;
import jalsaRia.output.translator.mapper.ErrorMapper;

import java.util.ArrayList;
import java.util.List;

import processingError.ErrorProcessor;
import processingError.ProcessingError;
import xmldoc.DocumentError;

/**
 * A response error: the mapped detail of a processing error. The processing error may be null
 * (the DO_NOT_MAP marker).
 */
public class JalsaRiaErrorBean implements JalsaRiaError {
    private final ERErrorDetail detail;
    private final ProcessingError processingError;
    private final TranslationContext translationContext;
    /**
     * Null when either of the two shorter constructors is used, so getErrorProcessor then falls
     * back to the processor of the processing error.
     */
    private final ErrorMapper mapper;

    public JalsaRiaErrorBean(ERErrorDetail detail, ProcessingError pe) {
        this(detail, pe, null, null);
    }

    public JalsaRiaErrorBean(ERErrorDetail detail, ProcessingError pe, TranslationContext context) {
        this(detail, pe, context, null);
    }

    public JalsaRiaErrorBean(ERErrorDetail detail, ProcessingError pe, TranslationContext context, ErrorMapper mapper) {
        this.detail = detail;
        this.processingError = pe;
        this.translationContext = context;
        this.mapper = mapper;
    }

    protected TranslationContext getTranslationContext() {
        return translationContext;
    }

    protected ErrorMapper getMapper() {
        return mapper;
    }

    @Override
    public String getCode() {
        return detail.getCode();
    }

    @Override
    public String getLocator() {
        return detail.getLocator();
    }

    @Override
    public String getMessageText() {
        return detail.getMessageText();
    }

    /**
     * The detail's type; where the mapping names none, "schema" for a document error and
     * "business" for any other.
     */
    @Override
    public EricErrorType getErrorType() {
        if (detail.getErrorType() != null) {
            return detail.getErrorType();
        }
        // instanceof is false for null, so a DO_NOT_MAP bean with no type in its detail is
        // reported as BUSINESS.
        return processingError instanceof DocumentError ? EricErrorType.SCHEMA : EricErrorType.BUSINESS;
    }

    @Override
    public Object getExtraInfo() {
        return processingError == null ? null : processingError.getExtraInfo();
    }

    @Override
    public Object getUnderlyingError() {
        return processingError;
    }

    @Override
    public String getBRCode() {
        return detail.getBRCode();
    }

    @Override
    public QualityStage getStage() {
        // With no processing error, null is passed on to qualityStageOf rather than being answered
        // here.
        return AbstractHMRCBusinessRule.qualityStageOf(processingError == null ? null : processingError.getErrorProcessor());
    }

    /**
     * The mapper that mapped the error, or else the processor that raised it.
     */
    @Override
    public ErrorProcessor getErrorProcessor() {
        if (mapper != null) {
            return mapper;
        }
        return processingError == null ? null : processingError.getErrorProcessor();
    }

    /**
     * The rule name and subcode of the underlying error, its value and its message, each quoted.
     */
    @Override
    public List<String> generateExtraDetailMessages() {
        if (processingError == null) {
            // Null rather than an empty list, so callers must check before iterating.
            return null;
        }
        List<String> messages = new ArrayList<String>();
        // Always the first entry: rule "NINORule" with subcode "format" gives "Rule 'NINORule',
        // subcode 'format'"; a null part prints as 'null'.
        messages.add("Rule '" + processingError.getRuleName() + "', subcode '" + processingError.getSubCode() + "'");
        if (processingError.getValueInError() != null) {
            messages.add("Value '" + processingError.getValueInError() + "'");
        }
        String message = processingError.getMessage();
        // An empty message is left out, just as a null one is.
        if (message != null && message.length() > 0) {
            messages.add("Message '" + message + "'");
        }
        return messages;
    }

    public String toString() {
        return "JalsaRiaErrorBean [" + detail + ", " + processingError + "]";
    }
}
