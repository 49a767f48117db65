/*
 * Joins JalsaRiaError and Tolerable so one error carries a tolerance.
 */
package paye.eoy.validator;

import jalsaRia.output.error.JalsaRiaError;

import paye.tolerances.Tolerable;

public interface PAYEJalsaRiaError extends JalsaRiaError, Tolerable {
}
