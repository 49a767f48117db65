/*
 * Replaces every quoted occurrence of one namespace string with another as text passes through a
 * wrapped reader. The constructor builds both quoted strings from the namespace mapping and turns
 * replacement off when they are equal. read scans one character at a time and holds a partial
 * match aside. On a full match it substitutes the replacement and ends the call. Characters that
 * do not fit the caller's buffer are pushed back so the next read returns them first.
 */
package com.jallevel.reader.nscorrect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

import paye.eoy.solronia.PAYEIRNamespaceMapping;
import paye.multiyear.TaxYear;

/**
 * Wraps a Reader and, in the stream of data being read, replaces the quoted
 * unversioned namespace string with the quoted namespace string for the
 * given tax year.
 */
public class NamespaceCorrectingReader extends Reader {

  private final PushbackReader underlying;
  private final String correctNamespace;
  private final String unversionedNamespace;
  private final boolean active;

  private final PAYEIRNamespaceMapping nsMapping = PAYEIRNamespaceMapping.getInstance();

  public NamespaceCorrectingReader(Reader underlying, TaxYear taxYear) {
    correctNamespace = "\"" + nsMapping.getIRNamespaceForTaxYear(taxYear) + "\"";
    unversionedNamespace =
        "\"" + nsMapping.getIRNamespaceForTaxYear(TaxYear.TAX_YEAR_0405) + "\"";

    // The pushback buffer is sized to the longer quoted string so that leftover text can be
    // returned to the stream.
    int pushbackCount =
      correctNamespace.length() > unversionedNamespace.length() ?
        correctNamespace.length() :
        unversionedNamespace.length();
    this.underlying = new PushbackReader(new BufferedReader(underlying), pushbackCount);
    this.active = !correctNamespace.equals(unversionedNamespace);
  }

  @Override
  public void close() throws IOException {
    underlying.close();
  }

  @Override
  public int read(char[] buf, int offset, int length) throws IOException {
    if (!active) {
      return underlying.read(buf, offset, length);
    }

    boolean matching = false;
    StringBuilder beforeMatchingText = new StringBuilder();
    StringBuilder matchingText = new StringBuilder();

    int pos = 0;
    StringBuilder result = null;
    int c;
    // Returns -1 only when nothing is left, so every other call produces at least one character.
    if ((c = underlying.read()) == -1) {
      return -1;
    }

    do {
      if (c == unversionedNamespace.charAt(pos)) {
        matching = true;
        matchingText.append((char)c);
        if (++pos == unversionedNamespace.length()) {
          beforeMatchingText.append(correctNamespace);
          result = beforeMatchingText;
          break;
        }
      } else {
        if (matching) {
          // The mismatching character is pushed back because it may start a new match. For
          // example, with pattern "ab" and input "aab", the first 'a' is emitted unchanged and the
          // second 'a' then begins the match.
          underlying.unread(c);
          beforeMatchingText.append(matchingText);
          matchingText = new StringBuilder();
          matching = false;
          pos = 0;
        } else {
          beforeMatchingText.append((char)c);
        }
        result = beforeMatchingText;
        // Stops once enough unmatched text has been gathered to fill the caller's request.
        if (beforeMatchingText.length() >= length) {
          break;
        }
      }
    } while ((c = underlying.read()) >= 0);

    if (c < 0) {
      // Stream ended part way through a possible match; keep those characters.
      beforeMatchingText.append(matchingText);
      result = beforeMatchingText;
    }

    int charsRead = result.length() > length ? length : result.length();
    for (int i = 0; i < charsRead; i++) {
      buf[offset + i] = result.charAt(i);
    }

    // Surplus text, such as the tail of a replacement longer than the space left, is pushed back
    // and scanned again on the next call.
    if (result.length() > length) {
      char[] toUnread = new char[result.length() - charsRead];
      result.getChars(charsRead, result.length(), toUnread, 0);
      underlying.unread(toUnread);
    }
    return charsRead;
  }
}
