package bravavia.header;

/**
 * Version of the gateway (BravaVia) envelope.
 */
public enum GatewayEnvelopeVersion {
	V1("1.0"), V2("2.0");

	private final String version;

	GatewayEnvelopeVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}
}
