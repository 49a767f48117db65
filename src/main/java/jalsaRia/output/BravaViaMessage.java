package jalsaRia.output;

import bravavia.header.BravaViaHeaderDetails;

import java.util.HashMap;
import java.util.Map;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Builds a BravaVia response envelope around a body element. When envelope generation is switched
 * off, it produces only a bare Body element.
 */
public class BravaViaMessage {


	/**
	 * Namespace for the BravaVia XML Messages
	 */
	public static final String BRAVAVIA_ENVELOPE_NS = "http://www.bravavia.gov.uk/CM/envelope";	
	
	/**
	 * Location details for BravaVia XML Message Envelope version 1.0
	 */
	public static final String BRAVAVIA_ENVELOPE_LOCATION_V1 = "http://www.bravavia.gov.uk/CM/envelope-v1.xsd";	
	
	/**
	 * Location details for BravaVia XML Message Envelope version 2.0
	 */
	public static final String BRAVAVIA_ENVELOPE_LOCATION_V2 = "http://www.bravavia.gov.uk/CM/envelope-v2.xsd";	
	
	/**
	 * The W3C XML Schema Instance namespace and URI, which we use for the schema location
	 * attribute of the BravaVia envelope element.
	 */
	public static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";		
	
	/**
	 * The JDOM namespace for the W3C XSI attributes
	 */
	private static final Namespace xsiNamespace = Namespace.getNamespace("xsi", XSI_NAMESPACE);
	
	private final Element rootElement;
	private final Element bodyElement;
	
    /**
     * Only the envelope versions "1.0" and "2.0" resolve to a schema location here.
     */
    private static final Map<String, String> envelopeLocation = new HashMap<String, String>();
    
    static {
            envelopeLocation.put("1.0", BravaViaMessage.BRAVAVIA_ENVELOPE_LOCATION_V1);
            envelopeLocation.put("2.0", BravaViaMessage.BRAVAVIA_ENVELOPE_LOCATION_V2);
    }	

	
	private BravaViaMessage(Element rootElement, Element bodyElement) {
		this.rootElement = rootElement;
		this.bodyElement = bodyElement;		
	}
	
	public Element getBodyElement() {
		return this.bodyElement;
	}


	
	public Element getRootElement() {
		return this.rootElement;
	}

	/**
	 * With the envelope, the root is BravaViaMessage and the body is its last child. Without it,
	 * root and body are the same detached Body element. Callers should add response content to
	 * getBodyElement() so that both cases work.
	 */
	public static BravaViaMessage generate(BravaViaHeaderDetails submissionHeader, int errorCount, JalsaRiaParams params) {

		if (params.getGenerateBravaViaEnvelope()) {

			Element rootElement = new Element("BravaViaMessage", BRAVAVIA_ENVELOPE_NS);

			rootElement.addNamespaceDeclaration(xsiNamespace);

			String gatewayEnvelopeVersion = submissionHeader.getGatewayEnvelopeVersion();

			// The override replaces the header's version before it is used. This keeps
			// schemaLocation and EnvelopeVersion in agreement.
			if (params.getOverrideGatewayEnvelopeVersion() != null) {
				gatewayEnvelopeVersion = params.getOverrideGatewayEnvelopeVersion();
			}

			Attribute schemaLocationAttribute = new Attribute("schemaLocation", BRAVAVIA_ENVELOPE_NS + " "
					+ envelopeLocation.get(gatewayEnvelopeVersion),
					xsiNamespace);

			rootElement.setAttribute(schemaLocationAttribute);

			Element envelopeVersion = new Element("EnvelopeVersion", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
			envelopeVersion.addContent(gatewayEnvelopeVersion);
			rootElement.addContent(envelopeVersion);

			// Document order follows the order of these calls: EnvelopeVersion, Header,
			// BravaViaDetails, then Body. Reordering them changes the envelope layout.
			writeHeader(rootElement, errorCount, submissionHeader, params);

			Element bravaViaDetails = generateBravaViaDetails(rootElement, errorCount, params, submissionHeader);
			rootElement.addContent(bravaViaDetails);

			Element body = generateBody(rootElement);
			
			return new BravaViaMessage(rootElement, body);
		}
		else {
			
			Element body = generateBody(null);			
			
			return new BravaViaMessage(body, body);			
		}
		

		
	}
	
	


	private static Element generateBravaViaDetails(Element rootElement, int errorCount, JalsaRiaParams params,
			BravaViaHeaderDetails header) {

		Element result = new Element("BravaViaDetails", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);

		// write out keys
		Element keys = new Element("Keys", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
		// Keys is always written, and stays empty when includeKeys() is false.
		keys.addNamespaceDeclaration(BravaViaMessage.xsiNamespace);
		result.addContent(keys);

		if (params.includeKeys()) {
			Element taxOfficeNumber = new Element("Key", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
			taxOfficeNumber.setAttribute(new Attribute("Type", "TaxOfficeNumber"));
			taxOfficeNumber.addContent(header.getTaxOfficeNumber());
			keys.addContent(taxOfficeNumber);

			Element taxOfficeRef = new Element("Key", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
			taxOfficeRef.setAttribute(new Attribute("Type", "TaxOfficeReference"));
			taxOfficeRef.addContent(header.getTaxOfficeReference());
			keys.addContent(taxOfficeRef);
		}

		// A single Error with a fixed Number and Type "business" is written however many errors
		// there are. Its Text comes from the failure message.
		if (errorCount > 0) {
			if (params.areBravaViaErrorsRequired()) {
				Element bravaViaErrors = new Element("BravaViaErrors", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
				result.addContent(bravaViaErrors);
				Element error = new Element("Error", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
				bravaViaErrors.addContent(error);

				Element raisedBy = new Element("RaisedBy", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
				raisedBy.addContent(params.getBravaViaRaisedBy());
				error.addContent(raisedBy);

				Element number = new Element("Number", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
				number.addContent("3001");
				error.addContent(number);

				Element type = new Element("Type", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
				type.addContent("business");
				error.addContent(type);

				Element text = new Element("Text", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
				text.addContent(params.getFailureMessage());
				error.addContent(text);
			}
		}

		return result;
	}




	/**
	 * A null parent leaves the Body unattached, as used when no envelope is generated.
	 */
	private static Element generateBody(Element parent) {
		Element body = new Element("Body", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
		if (parent != null) {
			parent.addContent(body);
		}
		
		return body;
	}

	/**
	 * Appends a Header to the given element. The Qualifier depends on errorCount, and Class may be
	 * overridden by params.
	 */
	public static void writeHeader(Element element, int errorCount, BravaViaHeaderDetails bravaViaHeader, JalsaRiaParams params) {
		//
		// Write out Header
		//
		Element header = new Element("Header", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
		element.addContent(header);

		//
		// write out message details
		//
		Element messageDetails = new Element("MessageDetails", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
		header.addContent(messageDetails);

		Element messageClass = new Element("Class", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);

		String messageClassString = bravaViaHeader.getMessageClass();

		if (params.getOverrideMessageClass() != null) {
			messageClassString = params.getOverrideMessageClass();
		}

		messageClass.addContent(messageClassString);

		messageDetails.addContent(messageClass);

		Element qualifier = new Element("Qualifier", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
		// Any error count above zero marks the message as an error. Zero or negative counts give
		// "response".
		if (errorCount > 0) {
			qualifier.addContent("error");
		} else {
			qualifier.addContent("response");
		}
		messageDetails.addContent(qualifier);

		// Regardless of the type of error (or success), we always use function='submit' for responses
		
		Element function = new Element("Function", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
		function.addContent("submit");
		
		messageDetails.addContent(function);

		Element correlationID = new Element("CorrelationID", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
		correlationID.addContent(bravaViaHeader.getCorrelationId());
		messageDetails.addContent(correlationID);

		// ResponseEndPoint and, below, GatewayTimestamp are written as empty elements.
		messageDetails.addContent(new Element("ResponseEndPoint", BravaViaMessage.BRAVAVIA_ENVELOPE_NS));

		Element transformation = new Element("Transformation", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
		transformation.addContent("XML");
		messageDetails.addContent(transformation);

		Element gatewayTest = new Element("GatewayTest", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
		gatewayTest.addContent(bravaViaHeader.getGatewayTest());
		messageDetails.addContent(gatewayTest);
		
		Element gatewayTimestamp = new Element("GatewayTimestamp", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);

		messageDetails.addContent(gatewayTimestamp);

		//
		// write out sender details
		//
		Element senderDetails = new Element("SenderDetails", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
		header.addContent(senderDetails);

		// Blank or whitespace-only addresses are omitted. A non-blank address is written
		// untrimmed.
		if (bravaViaHeader.getEmailAddress() != null && !bravaViaHeader.getEmailAddress().trim().equals("")) {
			Element emailAddress = new Element("EmailAddress", BravaViaMessage.BRAVAVIA_ENVELOPE_NS);
			emailAddress.addContent(bravaViaHeader.getEmailAddress());
			senderDetails.addContent(emailAddress);
		}
	}


}
