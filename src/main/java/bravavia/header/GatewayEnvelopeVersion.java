package bravavia.header;

/**
 * Version of the gateway (BravaVia) envelope: 1.0 or 2.0.
 */
public enum GatewayEnvelopeVersion {
  V1, V2
}
