/*
 * Holds one fixed integer identifier as a compile-time constant for use elsewhere.
 */
package app.resources;

public abstract class StringIds {

    public static final int STRING_RES_ID = 2132017385;

}
