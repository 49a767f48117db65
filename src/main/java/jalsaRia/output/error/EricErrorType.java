package jalsaRia.output.error;

/**
 * The type written into an error's Type element: "schema" for errors found by schema validation,
 * "business" for those raised by business rules.
 */
public enum EricErrorType {
    SCHEMA("schema"),
    BUSINESS("business");

    private final String text;

    EricErrorType(String text) {
        this.text = text;
    }

    /**
     * @param text a type's text, compared ignoring case
     * @throws IllegalArgumentException when the text names no type
     */
    public static EricErrorType fromString(String text) {
        for (EricErrorType type : values()) {
            if (type.text.equalsIgnoreCase(text)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown error type: " + text);
    }

    @Override
    public String toString() {
        return text;
    }
}
