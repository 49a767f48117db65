/*
 * Streams the file named by the first argument through FixupReader for tax year 0910, printing the
 * transformed characters and then the elapsed milliseconds.
 */
package com.jallevel.hmrc.paye.paper;

import java.io.FileReader;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import paye.multiyear.TaxYear;

public class Fixup {

  public static void main(String[] args) throws XmlPullParserException, IOException {

    FixupReader fr = new FixupReader(new FileReader(args[0]), TaxYear.TAX_YEAR_0910);
    
    int readCount;
    char[] buf = new char[4000];
    
    long start = System.currentTimeMillis();
    
    // The loop ends when the reader returns -1 at end of input.
    while ((readCount = fr.read(buf, 0, buf.length)) != -1) {
      for (int i = 0; i < readCount; i++) {
        System.out.print(buf[i]);
      }
    }
    fr.close();
    System.out.println(System.currentTimeMillis()-start);
  }
}
