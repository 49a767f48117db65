/*
 * Supplies an in-memory string as a streamable source whose location is the empty string unless
 * one is given; each open returns a fresh stream over the string's bytes.
 */
package com.jallevel.io.core.stream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StringStreamable implements Streamable {
 
  private final String string;
  private final String location;
  
  public StringStreamable(String string) {
    this(string, "");
  }
  
  public StringStreamable(String string, String location) {
    this.string = string;
    this.location = location;
   
  }
  
  @Override
  public InputStream openInputStream() throws IOException {
    // getBytes with no argument encodes with the platform default charset.
    return new ByteArrayInputStream(string.getBytes());
  }
  
  @Override
  public String getLocation() {
    return location;
  }

}
