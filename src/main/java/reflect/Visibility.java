/*
 * Enumerates four visibility levels, with ordinals running from PUBLIC to PRIVATE.
 */
package reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
