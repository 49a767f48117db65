package paye.eoy.bizrules.helpers;

/**
 * The check letter of an ECON: the seven digits, weighted 8 down to 2, summed; the sum modulo 19
 * picks the letter from the 19 allowed ones.
 */
public final class Mod19 {

    private static final String CHECK_LETTERS = "ABCDEFHJKLMNPQRTWXY";

    private Mod19() {
    }

    /**
     * @param sevenDigits the seven digits of the ECON (characters 2 to 8)
     */
    public static char calcECON(String sevenDigits) {
        int sum = 0;
        for (int i = 0; i < 7; i++) {
            sum += Character.digit(sevenDigits.charAt(i), 10) * (8 - i);
        }
        return CHECK_LETTERS.charAt(sum % 19);
    }
}
