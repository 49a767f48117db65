/*
 * Loads a Properties object from a file path; a missing or unreadable file prints a stack trace
 * and returns the object as far as it was filled, possibly empty.
 */
package com.jallevel.util.properties;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class PropertyUtils {

    public static Properties loadProperties(String filename) {
        
        Properties properties = new Properties();
        FileInputStream fis = null;
        try
        {
          fis = new FileInputStream(filename);
          properties.load(fis);
        }
        catch (FileNotFoundException e)
        {
          e.printStackTrace();
        }
        catch (IOException e) {
          e.printStackTrace();
        }
        finally
        {
          // fis stays null when opening failed, so only an opened stream is closed, and errors on
          // close are ignored.
          if (fis != null) {
            try {
              fis.close();
            } catch (IOException ignored) {
            }
          }
        }
        return properties;
    }

}
