/*
 * Presets the SuffixFileFilter parent to the suffix .xml through its constructor.
 */
package com.jallevel.io.core.file;

public class XMLFileNameFilter extends SuffixFileFilter {
	
	public XMLFileNameFilter() {
		super(".xml");
	}
	
}
