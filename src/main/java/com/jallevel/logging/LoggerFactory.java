package com.jallevel.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class which acts as a manager for Loggers. Enables a scope to be associated 
 * with log filtering semantics.
 */
public class LoggerFactory {

  private static String scope = "default";
  private static Level defaultDefaultLevel = Level.INFO;

  /**
   * Keys are package or class names without the scope prefix. The key "default" holds the fallback
   * level.
   */
  private static Map<String, Level> levels = new HashMap<String, Level>();

  private LoggerFactory() {
    // Create only static variables and methods.
  }

  /**
   * Gets a logger for the supplied fully qualified class name.
   */
  public static Logger getLogger(String name) {
    // Logger.getLogger returns the same instance for the same name. Each call therefore resets its
    // level from the current map.
    Logger result = Logger.getLogger(getScopedName(name));
    result.setLevel(lookupLevel(name));
    return result;
  }

  /**
   * Returns the full name of the logger.
   */
  private static String getScopedName(String name) {
    // Example: with scope "default", name "a.b.C" becomes "default.a.b.C". Changing the scope
    // later does not rename loggers already obtained.
    return getScope() + "." + name;
  }

  /**
   * Walks up the dotted name. For "a.b.C" it tries "a.b.C", then "a.b", then "a", then falls back
   * to the default level. An empty name, or one starting with a dot, goes straight to the
   * fallback.
   */
  private static Level lookupLevel(String name) {
    Level result = null;
    String lookupString = name;
    boolean found = false;
    while (!found && !lookupString.equals("")) {
      Level level = levels.get(lookupString);
      if (level != null) {
        result = level;
        found = true;
      } else {
        // Strip off the last package/class in the name structure.
        int dot = lookupString.lastIndexOf('.');
        if (dot > 0) {
          lookupString = lookupString.substring(0, dot);
        } else {
          lookupString = "";
        }
      }
    }

    if (!found) {
      result = getDefaultLevel();
    }

    return result;
  }

  /**
   * Stores the built-in INFO level under "default" the first time. This mutates whatever map
   * setLevels installed.
   */
  private static Level getDefaultLevel() {
    Level result = levels.get("default");
    if (result == null) {
      result = defaultDefaultLevel;
      levels.put("default", result);
    }
    return result;
  }

  public static String getScope() {
    return scope;
  }

  public static void setScope(String scope) {
    LoggerFactory.scope = scope;
  }

  /**
   * Returns the live map, so changes affect later getLogger calls.
   */
  public static Map<String, Level> getLevels() {
    return levels;
  }

  /**
   * Keeps the caller's map rather than a copy.
   */
  public static void setLevels(Map<String, Level> levels) {
    LoggerFactory.levels = levels;
  }
}
