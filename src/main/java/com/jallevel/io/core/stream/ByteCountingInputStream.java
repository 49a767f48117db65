/*
 * Passes bytes through from a wrapped stream one at a time and keeps a running tally of how many
 * were actually delivered; close is forwarded to the wrapped stream.
 */
package com.jallevel.io.core.stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Class for counting the number of bytes send down an input stream pipe.
 */
public class ByteCountingInputStream extends InputStream {

  private long count = 0;
  private final InputStream underlyingStream;

  public ByteCountingInputStream(InputStream underlyingStream) {
    this.underlyingStream = underlyingStream;
  }

  @Override
  public int read() throws IOException {
    int nextChar = underlyingStream.read();
    // The end-of-stream value -1 is not counted, so the count equals the number of bytes the
    // caller received.
    if (nextChar != -1) {
      count++;
    }
    return nextChar;
  }
  
  public long getCount() {
    return count;
  }

  @Override
  public void close() throws IOException {
    underlyingStream.close();
  }
  
}
