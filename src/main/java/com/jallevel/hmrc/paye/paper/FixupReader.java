package com.jallevel.hmrc.paye.paper;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import paye.eoy.solronia.PAYEIRNamespaceMapping;
import paye.multiyear.TaxYear;

/**
 * A class which references the contents of an underlying Reader and transforms
 * it into a form resembling a Paper P35.
 */
public class FixupReader extends Reader {

  private final static String UID_BUFFER = "uidBuffer";
  private final static String PRE_NI_CS_BUFFER = "preNICsBuffer";
  
	/**
	 * Seeded with an XML declaration so that the first reads return it before any parsed token.
	 */
	private final XmlPullParser parser = new MXParser();
	
	// Needed to receive overflow to the client's read(char[], int, int) request.
	private final LeftoverBuffer leftover = new LeftoverBuffer("<?xml version=\"1.0\"?>");
	
	// The Reader underlying this instance.
	private final Reader underlying;
	
	// Used to hold aspects of document which need to be stored away for subsequent serialization.
	private final Map<String,String> buffers = new HashMap<String,String>();
	
	// Supports serialization of IRenvelope namespace.
	private final PAYEIRNamespaceMapping nsMapping = PAYEIRNamespaceMapping.getInstance();
	
	/**
	 * Once false, every remaining token is passed through unchanged.
	 */
	private final TaxYear taxYear;
	private boolean isActive = true;
	/**
	 * SSP is buffered only between a P14 or P14Amended start tag and its end tag.
	 */
	private boolean inP14 = false;

	/**
	 * @param input
	 *          The source for the data which FixupReader is transforming.
	 * @param taxYear
	 *          The tax year to which the supplied data corresponds, needed for
	 *          accurate serialization.
	 */
	public FixupReader(final Reader input, final TaxYear taxYear) {
		underlying = input;
		this.taxYear = taxYear;
		try {
			// Namespace processing must be on so that getNamespace reports the IRenvelope
			// namespace checked in dispatchToken.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(input);
		} catch (XmlPullParserException xppe) {
			throw new RuntimeException(xppe);
		}
	}
	
	@Override
	public void close() throws IOException {
		underlying.close();
	}

	/**
	 * Pending leftover text is served first. If it does not fill len, the rest comes from the
	 * token stream, and a -1 from that call is not added to the count.
	 */
	@Override
	public int read(char[] cbuf, int off, int len) throws IOException {
		int readCount;
		if (leftover.remaining() > 0) {
			int readFromLeftover = leftover.read(cbuf, off, len);
			if (len - readFromLeftover > 0) {
				int furtherReadCount = read(cbuf, off + readFromLeftover, len - readFromLeftover);
				readCount = (furtherReadCount >= 0) ? readFromLeftover + furtherReadCount : readFromLeftover; 
			} else {
				readCount = readFromLeftover;
			}
		} else {
			readCount = readFromTokenStream(cbuf, off, len);
		}
		return readCount;
	}
	
	/**
	 * Reads whole tokens until len chars are filled or the document ends. A suppressed token
	 * contributes 0 and the loop moves on. Returns -1 only when nothing at all was produced.
	 */
	private int readFromTokenStream(char[] cbuf, int off, int len) throws IOException {
		int offset = off;
		int totalRead = 0;
		int lengthLeft = len;
		while (lengthLeft > 0) {
			int readCount = readNextToken(cbuf, offset, lengthLeft);
			if (readCount == -1) {
				break;
			}
			totalRead += readCount;
			offset += readCount;
			lengthLeft -= readCount;
		}
		return (totalRead > 0) ? totalRead : -1;
	}

	private int readNextToken(char[] cbuf, int off, int len) throws IOException {
		int token;
		try {
		  // After END_DOCUMENT every later call returns -1 without advancing the parser.
		  if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
		    return -1;
		  }
			token = parser.nextToken();
		} catch (XmlPullParserException xppe) {
			throw new RuntimeException(xppe);
		}
		int readCount;
		int[] startLength = new int[2];
		if (token != XmlPullParser.END_DOCUMENT) {
			String actual = dispatchToken(token);
			if (actual == null) {
				actual = asXml(token);
			}
			char[] actualChars;
			int start, length;
			if (actual != null) {
				actualChars = actual.toCharArray();
				start = 0;
				length = actualChars.length;
			} else {
				actualChars = parser.getTextCharacters(startLength);
				length = startLength[1];
				start = startLength[0];
			}
			// Example: a 10-char token with len 4 copies 4 chars and deposits the other 6,
			// starting at start+4.
			int numberToCopy = (length < len) ? length : len;
			System.arraycopy(actualChars, start, cbuf, off, numberToCopy);
			if (numberToCopy < length) {
				int leftoverCount = length - numberToCopy;
				leftover.deposit(actualChars, start+(length-leftoverCount), leftoverCount);
			}
			
			readCount = numberToCopy;
		} else {
			readCount = -1;
		}
		return readCount;
	}
	
	/**
	 * Returns replacement text for the current token, or null to emit the token as asXml gives it.
	 * An empty string suppresses the token along with anything the helper consumed.
	 */
	private String dispatchToken(final int token) throws IOException {
		String ret = null;
		if (isActive) {
			try {
				if (token == XmlPullParser.START_TAG) {
					String tokenName = parser.getName();
					// The element and its content are dropped from the output.
					if (tokenName.equals("ArchiveNumber")) {
						ret = removeElement();
					} else if (tokenName.equals("P14") || tokenName.equals("P14Amended")) {
						inP14 = true;
					} else if (inP14 && tokenName.equals("SSP")) {
						// The text from SSP up to the end of PayAndTax is held back here and
						// emitted again at the P14 end tag.
						ret = bufferUntilEndOf("PayAndTax", PRE_NI_CS_BUFFER);
					}
					else if (tokenName.equals("UniqueID")) {																	
					  // The UniqueID element is held back and emitted at the EndOfYearReturn end
					  // tag.
					  ret = bufferUntilEndOf("UniqueID", UID_BUFFER);
					} else if (tokenName.equals("IRenvelope")) {
						String namespace = parser.getNamespace();
						// Only the xmlns attribute is written; any other attributes on the
						// original tag are not. A document already in the consolidated namespace
						// switches the transformation off for the rest of the stream.
						if (!namespace.startsWith("http://www.bravavia.gov.uk/taxation/EOY-consolidated")) {
							ret = "<IRenvelope xmlns=\"" + nsMapping.getIRNamespaceForTaxYear(taxYear) + "\">";
						} else {
							isActive = false;
						}
					} else if (tokenName.equals("EricEnvelope")) {
						// The start tag is replaced with a fixed namespace, and its other
						// attributes are not written.
						ret = "<EricEnvelope xmlns=\"http://www.inlandrevenue.gov.uk/schemas/EricEnvelope\">";
					}
				} else if (token == XmlPullParser.END_TAG) {
					String tokenName = parser.getName();
					if (tokenName.equals("P14") || tokenName.equals("P14Amended")) {
						inP14  = false;
						// Re-insert the buffered raw XML (from SSP to the end of PayAndTax)
						// just before the closing P14 tag.
						ret = getBufferText(PRE_NI_CS_BUFFER) + parser.getText();
					} else if (tokenName.equals("EndOfYearReturn")) {
					  // Re-insert the buffered raw UniqueID XML just before the closing
					  // EndOfYearReturn tag.
					  ret = getBufferText(UID_BUFFER) + parser.getText();
					}
				}
			} catch (XmlPullParserException xppe) {
				throw new RuntimeException(xppe);
			}
		}
		return ret;
	}
	
	/**
	 * The token as XML, where the parser's text of it is not: an entity reference, a comment, a
	 * CDATA section or a processing instruction with its markup, and nothing for the start tag of
	 * an empty element, whose end tag gives the whole element. Null for the parser's own text.
	 */
	private String asXml(final int token) throws IOException {
		try {
			switch (token) {
			case XmlPullParser.ENTITY_REF:
				return "&" + parser.getName() + ";";
			case XmlPullParser.COMMENT:
				return "<!--" + parser.getText() + "-->";
			case XmlPullParser.CDSECT:
				return "<![CDATA[" + parser.getText() + "]]>";
			case XmlPullParser.PROCESSING_INSTRUCTION:
				return "<?" + parser.getText() + "?>";
			case XmlPullParser.START_TAG:
				return parser.isEmptyElementTag() ? "" : null;
			default:
				return null;
			}
		} catch (XmlPullParserException xppe) {
			throw new RuntimeException(xppe);
		}
	}

	/**
	 * A buffer is emitted once: a P14 without its own block gets none. One that was never filled
	 * yields "", so the end tag is still emitted.
	 */
	private String getBufferText(String name) {
	  String ret = buffers.remove(name);
	  return (ret == null) ? "" : ret;
	}
	
	/**
	 * 
	 * @param endElementName The name of the element which this method is to buffer
	 * the content of, inclusive of markup. Typically a wrapper element such
	 * as UniqueID or PayAndTax.
	 * @param bufName The name of the buffer to place the extracted content into.
	 * @return The empty String.
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private String bufferUntilEndOf(String endElementName, String bufName) throws XmlPullParserException, IOException {
	  // The buffered text begins with the start tag's raw text, but for an empty element, whose end
	  // tag gives the whole element. The method stops at the first end tag with this name, whatever
	  // the nesting depth.
	  StringBuffer buf = new StringBuffer(parser.isEmptyElementTag() ? "" : parser.getText()); // Add the start tag of the output.
    String txt;
    int tok;
    String tokName;
    do {
      tok = parser.nextToken();
      txt = asXml(tok);
      if (txt == null) {
        txt = parser.getText();
      }
      // Start tags of empty elements are not appended; only the END_TAG token reported after them
      // is.
      if (tok != XmlPullParser.START_TAG || !parser.isEmptyElementTag()) {
        buf.append(txt);
      }
      tokName = parser.getName();
    } while (!(tok == XmlPullParser.END_TAG && tokName.equals(endElementName)));
    buffers.put(bufName, buf.toString());
    // The start tag and its content emit nothing in place.
    return "";
	}
	
	/**
	 * Stops at the first end tag, which is this element's own only when it has no child elements.
	 */
	private String removeElement() throws IOException, XmlPullParserException {
		while (parser.next() != XmlPullParser.END_TAG) {
		}
		return "";
	}
}
