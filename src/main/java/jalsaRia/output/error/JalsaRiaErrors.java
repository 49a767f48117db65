package jalsaRia.output.error;

/**
 * Shared markers for errors that are left unmapped on purpose.
 */
public interface JalsaRiaErrors {
    // Error detail for special "do not map" condition
    ERErrorDetail DO_NOT_MAP_DETAIL = new ERErrorDetail();

    // Constant for the special do not mapping case.
    String DO_NOT_MAP = "DO-NOT-MAP";
}
