package jalsaRia.output.error;

import hmrc.solronia.QualityStage;

import java.util.List;

import processingError.ErrorProcessor;

/**
 * This is the root ERE error interface. It includes everything needed to have a unified message processor application
 * do handle both schema and business rule errors together.
 * <p/>
 * When handling errors at the HMRC level, any type producing an error must be available from this interface^
 */
public interface JalsaRiaError {
    public String getCode();

    public String getLocator();

    public String getMessageText();

    public EricErrorType getErrorType();

    public Object getExtraInfo();

    /**
     * Filters tell schema errors from business rule errors by the runtime type of this object, so
     * it must return the source error.
     */
    public Object getUnderlyingError();

    public String getBRCode();

    public QualityStage getStage();
    
    public ErrorProcessor getErrorProcessor();

    public List<String> generateExtraDetailMessages();
}
