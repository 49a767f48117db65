/*
 * Two tolerance categories; the validator counts only TYPE_1 errors as failures.
 */
package paye.tolerances;

public enum Tolerance {
    TYPE_1, DNA
}
