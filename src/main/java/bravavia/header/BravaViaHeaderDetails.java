package bravavia.header;

import java.util.Date;

/**
 * BravaVia Envelope header info
 */
public interface BravaViaHeaderDetails {

  /**
   * Get message class, e.g. HMRC-NIC-CIS. (Part of MessageDetails.)
   * 
   * @return Message class.
   */
  String getMessageClass();

  /**
   * Get correlation ID. (Part of MessageDetails.)
   * 
   * @return Correlation ID.
   */
  String getCorrelationId();

  /**
   * Get date stamp. (Part of MessageDetails.)
   * 
   * @return Date stamp.
   */
  Date getDateStamp();

  /**
   * Get email address. (Part of SenderDetails.)
   * 
   * @return Email address.
   */
  String getEmailAddress();

  /**
   * Get message type. (Part of MessageDetails.)
   * 
   * @return Message type.
   */
  String getMessageType();

  /**
   * Get sender ID. (Part of SenderDetails/IDAuthentication/Authentication.)
   * 
   * @return Sender ID.
   */
  String getSenderId();

  /**
   * Get version of the gateway envelope used in the document.
   * 
   * @return Version of the gateway envelope used in the document.
   */
  String getGatewayEnvelopeVersion();

  /**
   * Get gateway test value. (Part of Qualifier.)
   * 
   * @return Gateway test value.
   */
  String getGatewayTest();

  /**
   * Get tax office number. (Part of
   * Keys/Key/Value.)
   * 
   * @return Tax office number.
   */
  String getTaxOfficeNumber();

  /**
   * Get tax office reference. (Part of
   * Keys/Key/Value.)
   * 
   * @return Tax office reference.
   */
  String getTaxOfficeReference();
}
