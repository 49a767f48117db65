package com.jallevel.io.core.stream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Bulk writes inherited from OutputStream call write(int) per byte, and every byte is discarded.
 */
public class NullOutputStream extends OutputStream {

  @Override
  public void write(int b) throws IOException {
    // By design, does not do anything at all.
  }

}
