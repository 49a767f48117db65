package jalsaRia.output.error;

/**
 * The response detail of a mapped error: its number (code), BR code, type, message text and
 * locator. Details are shared between the errors they describe, so they are not changed once built.
 */
public class ERErrorDetail {
    private String locator;
    private String code;
    private String brCode;
    private EricErrorType errorType;
    /** Never null, so a detail without a message text reads as "". */
    private String messageText = "";

    public String getLocator() {
        return locator;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBRCode() {
        return brCode;
    }

    public void setBRCode(String brCode) {
        this.brCode = brCode;
    }

    /**
     * @return the type, or null when the mapping names none.
     */
    public EricErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(EricErrorType errorType) {
        this.errorType = errorType;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText == null ? "" : messageText;
    }

    public String toString() {
        return "ERErrorDetail [code=" + code + ", brCode=" + brCode + ", type=" + errorType + ", locator=" + locator
                + ", text=" + messageText + "]";
    }
}
