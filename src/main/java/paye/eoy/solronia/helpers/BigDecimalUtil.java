package paye.eoy.solronia.helpers;

import java.math.BigDecimal;

public final class BigDecimalUtil {

  private BigDecimalUtil() {
  }

  // shared zero value returned for empty, invalid and zero input
  public static final BigDecimal ZERO = new BigDecimal("0.00");

  /**
   * method to convert a string to a big decimal
   * 1.  If the string passed is a "0.00" then return ZERO
   * 2.  If the string is null, or empty then return ZERO
   * 3.  If the string compares as zero, then return ZERO
   */
  public static BigDecimal toBigDecimal(String string) {
    BigDecimal result;
    try {
      if (string == null || string.equals("")) {
        result = ZERO;
      } else {

        if (string.equals("0.00") || string.equals("0")) {
          result = ZERO;
        } else {
          // The scale of the input is kept, so "12.5" stays at one decimal place.
          result = new BigDecimal(string);
        }
      }
    } catch (Exception e) {
      // Text that cannot be parsed, such as "abc", also gives ZERO instead of throwing.
      result = ZERO;
    }

    // Catches zero written another way, such as "0.0" or "-0.00", so every zero result is the
    // shared ZERO.
    if (ZERO.compareTo(result) == 0) {
      result = ZERO;
    }

    return result;
  }

}
