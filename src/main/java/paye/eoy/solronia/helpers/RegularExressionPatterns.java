/*
 * Holds two regex strings for monetary text: any value ending ".00", and a signed amount with
 * exactly two decimals.
 */
package paye.eoy.solronia.helpers;

public interface RegularExressionPatterns {
  public static final String IR_WHOLE_POUNDS_REGEX = ".*\\.00";
  public static final String IR_DECIMAL_TYPE_REGEX = "-?(([1-9][0-9]*)|0)\\.[0-9]{2}";
}
