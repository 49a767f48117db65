package com.jallevel.io.core.stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Common base interface for data sources that can be streamed, e.g. files
 * and strings.
 * <p/> 
 * An attribute of a <i>streamable</i> is it's <code>location</code>, which
 * describes where the data comes from.
 */
public interface Streamable { 
  
  /**
   * The implementations shown return a new stream on each call. Nothing here closes it, so the
   * caller must.
   */
  public InputStream openInputStream() throws IOException;
  
  /**
   * Location of the source of the data being streamed. It might also be an
   * empty string.
   */
  public String getLocation();
  
}
