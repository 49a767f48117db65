package com.jallevel.io.core.stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

  /**
   * Method for slurping all bytes from the input stream 
   * and turning it into a byte array.
   */
  public static byte[] readAllBytesFromStream(InputStream is) throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    try {
      // The +1 keeps the buffer at least one byte long even when available() is 0. Reading into
      // an empty array returns 0 and the loop would never end.
      byte[] bytes = new byte[is.available() + 1];
      int bytesReadCount = is.read(bytes);
      // -1 is the conventional value for terminating a stream.
      while (bytesReadCount != -1) {
        baos.write(bytes, 0, bytesReadCount);
        bytes = new byte[is.available() + 1];
        bytesReadCount = is.read(bytes);
      }
    } finally {
      // The caller's stream is closed here, even when a read fails.
      is.close();
      baos.close();
    }
    return baos.toByteArray();
  }

  /**
   * Creates copy byte equivalents of the input stream.
   */
  public static InputStream[] createByteEquivalentStreamCopies(InputStream is, int copyCount) throws IOException {
    byte[] allBytes = readAllBytesFromStream(is);
    InputStream[] streamCopies = new InputStream[copyCount];
    for (int i = 0; i < copyCount; i++) {
      streamCopies[i] = new ByteArrayInputStream(allBytes);
    }
    return streamCopies;
  }

}
