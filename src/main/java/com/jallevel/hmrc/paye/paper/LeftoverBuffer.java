/*
 * Holds characters that did not fit a caller's array so later reads return them first; deposit
 * appends and read drains from the front.
 */
package com.jallevel.hmrc.paye.paper;

import java.io.IOException;

public class LeftoverBuffer {
	private char[] leftover = null;
	private int position = -1;
	private int length = 0;
	
	public LeftoverBuffer() {
		
	}

	public LeftoverBuffer(String initialValue) {
		leftover = initialValue.toCharArray();
		position = 0;
		length = leftover.length;
	}

	public int read(char[] cbuf, int off, int len) throws IOException {
		int readCount;
		if (remaining() > 0) {
			// More is held than asked for, so copy len and advance: 10 held with len 4 leaves 6.
			if (remaining() > len) {
				System.arraycopy(leftover, position, cbuf, off, len);
				position += len;
				length -= len;
				readCount = len;
			} else {
				System.arraycopy(leftover, position, cbuf, off, length);
				readCount = length;
				// All held chars fit, so the buffer resets to empty.
				leftover = null;
				position = -1;
				length = 0;
			}
		} else {
			readCount = 0;
		}
		return readCount;
	}
	
	/** Add the specified char[] to the current leftovers. */
	public void deposit(char[] cbuf, int off, int len) {
		if (leftover == null) {
			leftover = new char[len];
			System.arraycopy(cbuf, off, leftover, 0, len);
			position = 0;
			length = leftover.length;
		} else {
			// Unread chars move to the front of a new array, and the new ones follow them.
			char[] newLeftover = new char[length + len];
			System.arraycopy(leftover, position, newLeftover, 0, length);
			System.arraycopy(cbuf, off, newLeftover, length, len);
			leftover = newLeftover;
			position = 0;
			length = leftover.length;
		}
	}

	public int remaining() {
		return length;
	}
}
