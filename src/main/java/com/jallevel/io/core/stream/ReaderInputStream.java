package com.jallevel.io.core.stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Pretty simple, just makes a Reader available as An InputStream
 */
public class ReaderInputStream extends InputStream {

  private final Reader underlyingReader;

  public ReaderInputStream(Reader underlyingReader) {
    this.underlyingReader =  underlyingReader;
  }

  /**
   * Each char becomes one return value, and -1 at end passes through unchanged.
   */
  @Override
  public int read() throws IOException {
    return underlyingReader.read();
  }

}
