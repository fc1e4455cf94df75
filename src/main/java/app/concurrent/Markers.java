/*
 * Holds three shared sentinel Symbol constants, created once in the static block and used in place
 * of real values, such as LazyFactory storing nullMarker for null.
 */
package app.concurrent;

import kotlinx.coroutines.internal.Symbol;

public  abstract  class Markers {

    public static final Symbol doneMarker;
    public static final Symbol nullMarker;
    public static final Symbol uninitializedMarker;

    static {
        nullMarker = new Symbol("NULL");
        uninitializedMarker = new Symbol("UNINITIALIZED");
        doneMarker = new Symbol("DONE");
    }


}
