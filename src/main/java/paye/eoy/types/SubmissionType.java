package paye.eoy.types;

/**
 * The submission type of an End-of-Year submission, as given by its SubmissionType element: a
 * complete return (P35 and P14s), or a part holding only the P35 or only P14s.
 */
public enum SubmissionType {
    COMPLETE("Complete"),
    P14PART("P14Part"),
    P35PART("P35Part");

    private final String text;

    SubmissionType(String text) {
        this.text = text;
    }

    /**
     * @param text the document value, compared ignoring case
     * @throws IllegalArgumentException when the text names no submission type
     */
    public static SubmissionType fromString(String text) {
        for (SubmissionType type : values()) {
            if (type.text.equalsIgnoreCase(text)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown submission type: " + text);
    }

    @Override
    public String toString() {
        return text;
    }
}
