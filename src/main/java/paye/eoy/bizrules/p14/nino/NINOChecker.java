package paye.eoy.bizrules.p14.nino;

/**
 * Checks one National Insurance number: two prefix letters, six digits and a suffix letter.
 * Subclasses say which prefixes and suffixes are allowed.
 */
public abstract class NINOChecker {

	private final String nino;

	protected NINOChecker(String nino) {
		this.nino = nino;
	}

	protected abstract boolean isValidPrefix(String prefix);

	protected abstract boolean isValidSuffix(char suffix);

	/**
	 * @return the subcode of the first fault ("blank", "length", "format", "prefix" or "suffix"),
	 *         or null when the number is valid
	 */
	public String check() {
		if (nino.trim().length() == 0) {
			return "blank";
		}
		if (nino.length() != 9) {
			return "length";
		}
		if (!nino.matches("[A-Z]{2}[0-9]{6}[A-Z]")) {
			return "format";
		}
		if (!isValidPrefix(nino.substring(0, 2))) {
			return "prefix";
		}
		if (!isValidSuffix(nino.charAt(8))) {
			return "suffix";
		}
		return null;
	}
}
