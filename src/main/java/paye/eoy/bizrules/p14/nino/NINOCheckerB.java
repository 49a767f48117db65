package paye.eoy.bizrules.p14.nino;

/**
 * Prefix letters other than D, F, I, Q, U and V (O not second), the pairs BG, GB, KN, NK, NT, TN
 * and ZZ excluded; suffix A to D.
 */
public class NINOCheckerB extends NINOChecker {

	private static final String[] EXCLUDED_PREFIXES = { "BG", "GB", "KN", "NK", "NT", "TN", "ZZ" };

	public NINOCheckerB(String nino) {
		super(nino);
	}

	@Override
	protected boolean isValidPrefix(String prefix) {
		for (String excluded : EXCLUDED_PREFIXES) {
			if (excluded.equals(prefix)) {
				return false;
			}
		}
		return "DFIQUV".indexOf(prefix.charAt(0)) == -1 && "DFIOQUV".indexOf(prefix.charAt(1)) == -1;
	}

	@Override
	protected boolean isValidSuffix(char suffix) {
		return "ABCD".indexOf(suffix) != -1;
	}
}
