/*
 * Enumerates three variance kinds, with ordinals in the order INVARIANT, IN, OUT.
 */
package reflect;

public enum Variance {
    INVARIANT,
    IN,
    OUT
}
