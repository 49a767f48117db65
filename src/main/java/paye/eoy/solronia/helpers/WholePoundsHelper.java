package paye.eoy.solronia.helpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xmldoc.DocumentError;

public class WholePoundsHelper {

  public static final String NOT_WHOLE_POUNDS = "not whole pounds";

  private static Pattern IR_DECIMAL_TYPE_PATTERN = Pattern.compile(RegularExressionPatterns.IR_DECIMAL_TYPE_REGEX);
  private static Pattern IR_WHOLE_POUNDS_PATTERN = Pattern.compile(RegularExressionPatterns.IR_WHOLE_POUNDS_REGEX);

  /**
   * @param documentError Check if a value was entered which was not in whole
   *        pounds.
   * @return true if an invalid monetary amount was supplied.
   * @return false if the monetary amount was in whole pounds.
   */
  public static boolean checkWholePounds(DocumentError documentError) {
    boolean result = false;
    if ("format".equals(documentError.getSubCode())) {

      String valueInError = documentError.getValueInError().toString();
      // Only a well-formed amount such as "12.34" is tested further. A malformed value such as
      // "12.3" returns false.
      Matcher numericMatcher = IR_DECIMAL_TYPE_PATTERN.matcher(valueInError);
      if (numericMatcher.matches() == true) {
        Matcher m = IR_WHOLE_POUNDS_PATTERN.matcher(documentError.getValueInError().toString());

        // A well-formed amount that does not end in ".00", such as "12.50", was not in whole
        // pounds.
        if (!m.matches()) {
          result = true;
        }
      }
    }
    return result;
  }
}
