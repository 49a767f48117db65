package com.jallevel.io.core.reader;

import java.io.IOException;
import java.io.Reader;

/**
 * Wrapper class for reader interface class. Allows the user to be notified of 
 * reading progress as it occurs. Methods should forward all of their calls to 
 * the wrapped instance of reader. The one exception is the read method(s) which 
 * should also calculate a value indicating the degree of progress made in the 
 * overall read. This value should be sent to a progress monitor mechanism in this 
 * wrapper class where the user of this class can be notified of progress as the 
 * read progresses.
 */
public class ProgressReader extends Reader { 
  
    /**
     * Counts characters actually delivered by the wrapped reader, not bytes. Compare it against a
     * length in the same unit.
     */
    private final Reader underlyingReader;
    private long position = 0L;
    private final long length;
    private final ProgressReceiver callback;
    
    public ProgressReader(Reader underlyingReader, 
                          long length, 
                          ProgressReceiver callback) {
      this.underlyingReader = underlyingReader;
      this.length = length;
      this.callback = callback;
    }
   
    /**
     * Reader's read() and read(char[]) both route through this method, so every read is counted
     * and reported.
     */
    @Override
    public int read(char[] buf, int off, int len) throws IOException {
      int result = underlyingReader.read(buf, off, len);
      if(result != -1) {
        position += result;
      }
      // Reported after every call, including the one that returns -1 at end of stream.
      callback.setProgress(getProgress());    
      return result;
    }
    
    public int getProgress() {
      int result = 100;
      // Example: position 250 with length 1000 gives 25, and the whole length read gives 100. A
      // length of zero or less always reports 100.
      if(length > 0) { // Working with unknown data capacity is impossible
        result = (int)((Math.min(position, length) * 100) / length);
      }
      return result;
    }

    @Override
    public void close() throws IOException {
      underlyingReader.close();      
    } 
}
