/*
 * Supplies a file as a streamable source: its location is the file's path, and each open call
 * creates a new FileInputStream that the caller must close.
 */
package com.jallevel.io.core.stream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileStreamable implements Streamable {
    
  private final File file;
  
  public FileStreamable(File file) {
    this.file = file;
  }
  
  public FileStreamable(String fileName) {
    this.file = new File(fileName);
  }
  
  @Override
  public String getLocation() {
    return file.getPath();
  }

  @Override
  public InputStream openInputStream() throws IOException {
    return new FileInputStream(file);
  }
  
}
