package paye.eoy.types;

/**
 * The return type of an End-of-Year submission, as given by its ReturnType element.
 */
public enum ReturnType {
    ORIGINAL("Original"),
    AMENDED("Amended");

    private final String text;

    ReturnType(String text) {
        this.text = text;
    }

    /**
     * @param text the document value, compared ignoring case
     * @throws IllegalArgumentException when the text names no return type
     */
    public static ReturnType fromString(String text) {
        for (ReturnType type : values()) {
            if (type.text.equalsIgnoreCase(text)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown return type: " + text);
    }

    @Override
    public String toString() {
        return text;
    }
}
