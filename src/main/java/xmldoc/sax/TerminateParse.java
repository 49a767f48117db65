package xmldoc.sax;

/**
 * Thrown from a SAX callback to carry an interrupt() request out of the parse. Unchecked, so the
 * parser passes it through unchanged.
 */
public class TerminateParse extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public TerminateParse() {
		super("Parse terminated");
	}
}
