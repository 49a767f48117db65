package com.jallevel.sax.decoder.xerces.chris;

import com.jallevel.sax.decoder.xerces.AbstractXercesErrorDecoder;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/* 
 * Identifies errors that list the expected elements in braces.
 * The error is reported either as mandatory-missing or as invalid. 
 */
public class CVCComplexType24bDecoder extends AbstractXercesErrorDecoder {

	@Override
	public boolean canDecode(SAXParseException ex) {
		return ex.getMessage().startsWith("cvc-complex-type.2.4.b");
	}

	@Override
	public DocumentError decodeError(SAXParseException ex, ElementReference elementRef) {
		String errorText = ex.getMessage();
		ElementReference resultRef = elementRef;
		String code = "unknown";
		
		// The substring keeps the '{' and drops the '}'. For example, {"urn:x":body} gives
		// "{\"urn:x\":body", which is one entry after the split, and the text after "\":" is
		// "body".
		String expectedListString = errorText.substring(errorText.indexOf('{'), errorText.indexOf('}'));
		String[] expectedList = expectedListString.split(",");
		// A single expected element points the error at the missing child as "mandatory". Several
		// expected elements keep the original reference and report "invalid".
		if (expectedList.length == 1) {

			// The list contains just one element.  Extract it.
			String expectedElement = expectedList[0].substring(expectedList[0].indexOf("\":") + 2);

			// The Xpath needs the intermediate tag, such as {body}, to be included in the
			// reported Xpath, and we extract and include the corrrect name of it.
			String resultXPath = fixupXPath(elementRef, errorText, expectedElement);
			resultRef = SimpleElementReference.makeReference(elementRef.getNamespaceURL(), resultXPath);
			code = "mandatory";
		}
		else {
			// There was more than one element, but we report the error as invalid,
			// because there isn't enough information to make a more precise determination.
			code = "invalid";
		}
		
		return makeDocumentError(ex, resultRef, code, null);
	}

	/**
	 * Appends the tag quoted in the message unless the path already ends with it, then the
	 * expected element. For example, /a with tag b and element c gives /a/b/c, and /a/b also gives
	 * /a/b/c.
	 */
	private String fixupXPath(ElementReference elementRef, String errorText, String expectedElement) {
		String resultXpath = elementRef.getXPath();
		
		String intermediateTag = extractIntermediateTag(errorText);
		if (!resultXpath.endsWith("/" + intermediateTag))
			resultXpath = resultXpath + "/" + intermediateTag; 
		resultXpath = resultXpath + "/" + expectedElement;
		return resultXpath;
	}

	private String extractIntermediateTag(String errorText) {
		// The tag is the text between the first two single quotes of the message.
		int intermediateTagStart = errorText.indexOf('\'') + 1;
		int intermediateTagEnd = errorText.indexOf('\'', intermediateTagStart);
		return errorText.substring(intermediateTagStart, intermediateTagEnd);
	}
}
