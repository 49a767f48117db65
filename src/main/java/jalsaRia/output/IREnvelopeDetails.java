/*
 * Declares two accessors that implementers supply: a test-message flag and an IRmark string.
 */
package jalsaRia.output;

public interface IREnvelopeDetails {
    boolean isTestMessage();

    String getIRmark();
}
