package com.jallevel.io.core.reader;

/**
 * Receives percentages from ProgressReader, normally 0 to 99, or 100 when the length is unknown.
 */
public interface ProgressReceiver {

  public void setProgress(int percentageDone);
  
}
