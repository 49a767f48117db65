package com.jallevel.io.core.stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Pretty simple, just makes a Reader available as An InputStream of the text's UTF-8 bytes.
 */
public class ReaderInputStream extends InputStream {

  private final Reader underlyingReader;
  /**
   * The bytes of the last character read that are still to be returned.
   */
  private byte[] pending = new byte[0];
  private int next = 0;

  public ReaderInputStream(Reader underlyingReader) {
    this.underlyingReader =  underlyingReader;
  }

  /**
   * Each character becomes its one to four UTF-8 bytes, a surrogate pair taken whole, and -1 at
   * end passes through unchanged.
   */
  @Override
  public int read() throws IOException {
    if (next == pending.length) {
      int c = underlyingReader.read();
      if (c == -1) {
        return -1;
      }
      StringBuilder text = new StringBuilder().append((char) c);
      if (Character.isHighSurrogate((char) c) && (c = underlyingReader.read()) != -1) {
        text.append((char) c);
      }
      pending = text.toString().getBytes(StandardCharsets.UTF_8);
      next = 0;
    }
    return pending[next++] & 0xff;
  }

  @Override
  public void close() throws IOException {
    underlyingReader.close();
  }

}
