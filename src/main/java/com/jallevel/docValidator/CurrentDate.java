package com.jallevel.docValidator;

import java.util.Date;

/** 
 * Allows accessing the "current" date in a manner that 
 * supports unit testing.
 *
 */
public class CurrentDate {

  /**
   * The date is held per thread, so a test date set on one thread never affects another.
   */
  private static final ThreadLocal<Date> local = new ThreadLocal<Date>();
  
  /** Return the "current" date.  Usually, it's the system date, 
   * but may be set dynamically for testing purposes.
   */
  public static Date getCurrentDate() {
    Date date = local.get();
    if (date == null) {
      date = new Date();
    }
    return date;
  }
  
  static void init(Date date) {
    // Null is ignored, leaving any date already set on this thread in place.
    if (date != null) {
      local.set(date);
    }
  }
  
  static void destroy() {
    // Clears the date so this thread goes back to the system date.
    local.set(null);
  }
  
  /**
   * Test hook without a date; leaves the current date unchanged.
   */
  public static void initTestMode() {
    initTestMode(null);
  }
  
  /**
   * Sets the current date for this thread to the supplied value,
   * if it is not null.
   */
  public static void initTestMode(Date date) {
    init(date);
  }
  
}
