/*
 * Marker type carrying caller context through translation; it declares no methods.
 */
package jalsaRia.output.translator;

public interface TranslationContext {
}
