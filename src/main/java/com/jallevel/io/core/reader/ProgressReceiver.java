package com.jallevel.io.core.reader;

/**
 * Receives percentages from ProgressReader, 0 to 100, or 100 when the length is unknown.
 */
public interface ProgressReceiver {

  public void setProgress(int percentageDone);
  
}
