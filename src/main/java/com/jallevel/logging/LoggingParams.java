/*
 * Holds a map of logging levels keyed by package or class name, plus an identifying string; the
 * default level is stored in the same map under the key "default".
 */
package com.jallevel.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Logging parameters.
 *
 */
public class LoggingParams implements Cloneable {

  // Levels per package or class.
  private Map<String, Level> logLevels = new HashMap<String, Level>();

  // Identifying string.
  private String idString;

  public LoggingParams() {
  }

  public Map<String, Level> getLogLevels() {
    return logLevels;
  }

  public void setLogLevels(Map<String, Level> logLevels) {
    this.logLevels = logLevels;
  }

  public void setDefaultLevel(Level defaultLevel) {
    logLevels.put("default", defaultLevel);
  }

  public String getIdString() {
    return idString;
  }

  public void setIdString(String idString) {
    this.idString = idString;
  }

  @Override
  public String toString() {
    String s = "LoggingParams [";
    s += "idString=" + idString;
    s += ", ";
    s += "logLevels=" + logLevels;
    s += "]";
    return s;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    LoggingParams clone = (LoggingParams)super.clone();
    // super.clone copies fields shallowly, so without this line the copy and the original would
    // share one map; the Level values themselves are still shared.
    clone.logLevels = new HashMap<String, Level>(logLevels);
    return clone;
  }

}
