/*
 * Element processor for the BravaVia envelope namespace that copies header values from the request
 * into fields as it is parsed, then returns them through the BravaViaHeaderDetails getters.
 * initializeValueBindings pairs each element path with a property name that matches one of the
 * setters below. Any value whose element never appears keeps its null default.
 */
package hmrc.validator;

import bravavia.header.BravaViaHeaderDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import solronia.AbstractElementProcessor;
import xmldoc.Attribute;

/**
 * Collects the header of the BravaVia envelope of the request, which the response echoes.
 */
public class BravaViaHeaderCollector extends AbstractElementProcessor implements BravaViaHeaderDetails {

  /**
   * getApplicableNamespaces returns only this namespace, so elements in other namespaces are not
   * collected.
   */
  private static final String ENVELOPE_NS = "http://www.bravavia.gov.uk/CM/envelope";
  private static final String MESSAGE_DETAILS = "/BravaViaMessage/Header/MessageDetails";
  private static final String SENDER_DETAILS = "/BravaViaMessage/Header/SenderDetails";

  private String gatewayEnvelopeVersion;
  private String messageClass;
  private String messageType;
  private String correlationId;
  private String gatewayTest;
  private Date dateStamp;
  private String senderId;
  private String emailAddress;
  private String taxOfficeNumber;
  private String taxOfficeReference;

  @Override
  protected String[] getApplicableNamespaces() {
    return new String[] {ENVELOPE_NS};
  }

  @Override
  protected void initializeValueBindings() {
    getValueBinder().add("/BravaViaMessage/EnvelopeVersion", "gatewayEnvelopeVersion");
    getValueBinder().add(MESSAGE_DETAILS + "/Class", "messageClass");
    getValueBinder().add(MESSAGE_DETAILS + "/Qualifier", "messageType");
    getValueBinder().add(MESSAGE_DETAILS + "/CorrelationID", "correlationId");
    getValueBinder().add(MESSAGE_DETAILS + "/GatewayTest", "gatewayTest");
    getValueBinder().add(MESSAGE_DETAILS + "/GatewayTimestamp", "dateStamp");
    getValueBinder().add(SENDER_DETAILS + "/IDAuthentication/SenderID", "senderId");
    getValueBinder().add(SENDER_DETAILS + "/EmailAddress", "emailAddress");
    // Key elements repeat with different Type attributes, so "key" names no field; setKey sorts
    // their values into taxOfficeNumber and taxOfficeReference.
    getValueBinder().add("/BravaViaMessage/BravaViaDetails/Keys/Key", "key");
  }

  /**
   * Left empty because this processor only gathers values and reacts to no element events.
   */
  @Override
  protected void initializeEventBindings() {
  }

  public void setGatewayEnvelopeVersion(String gatewayEnvelopeVersion) {
    // Each setter trims the text, so indentation or line breaks around an element's value do not
    // reach the response.
    this.gatewayEnvelopeVersion = gatewayEnvelopeVersion.trim();
  }

  public void setMessageClass(String messageClass) {
    this.messageClass = messageClass.trim();
  }

  public void setMessageType(String messageType) {
    this.messageType = messageType.trim();
  }

  public void setCorrelationId(String correlationId) {
    this.correlationId = correlationId.trim();
  }

  public void setGatewayTest(String gatewayTest) {
    this.gatewayTest = gatewayTest.trim();
  }

  /**
   * An xs:dateTime to the second; a timestamp in another form is left unread.
   */
  public void setDateStamp(String timestamp) {
    try {
      // A new format on each call means no SimpleDateFormat instance is shared. DateFormat.parse
      // reads from the start of the text and ignores what follows, so "2012-04-05T10:15:30.123Z"
      // is read as 10:15:30 in the default time zone.
      this.dateStamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(timestamp.trim());
    } catch (ParseException e) {
      // A failed parse clears any stamp set earlier instead of keeping it.
      this.dateStamp = null;
    }
  }

  public void setSenderId(String senderId) {
    this.senderId = senderId.trim();
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress.trim();
  }

  /**
   * A Key element, told apart by its Type attribute.
   */
  public void setKey(String value, Attribute[] attributes) {
    // A Key with no Type attribute, or with a Type other than these two, is ignored; if two Keys
    // share a Type, the later one wins.
    for (Attribute attribute : attributes) {
      if ("Type".equals(attribute.getLocalName())) {
        if ("TaxOfficeNumber".equals(attribute.getValue())) {
          taxOfficeNumber = value.trim();
        } else if ("TaxOfficeReference".equals(attribute.getValue())) {
          taxOfficeReference = value.trim();
        }
      }
    }
  }

  @Override
  public String getGatewayEnvelopeVersion() {
    return gatewayEnvelopeVersion;
  }

  @Override
  public String getMessageClass() {
    return messageClass;
  }

  @Override
  public String getMessageType() {
    return messageType;
  }

  @Override
  public String getCorrelationId() {
    return correlationId;
  }

  @Override
  public String getGatewayTest() {
    return gatewayTest;
  }

  @Override
  public Date getDateStamp() {
    return dateStamp;
  }

  @Override
  public String getSenderId() {
    return senderId;
  }

  @Override
  public String getEmailAddress() {
    return emailAddress;
  }

  @Override
  public String getTaxOfficeNumber() {
    return taxOfficeNumber;
  }

  @Override
  public String getTaxOfficeReference() {
    return taxOfficeReference;
  }

  @Override
  public String toString() {
    // Only the fields that identify a message are included; the sender, email address and
    // timestamp are left out.
    return "BravaViaHeader [class=" + messageClass + ", correlationId=" + correlationId + ", envelopeVersion="
        + gatewayEnvelopeVersion + ", taxOffice=" + taxOfficeNumber + "/" + taxOfficeReference + "]";
  }
}
