/*
 * Builds MutableValueSource instances through of, which hands its argument to a ValueSourceImpl,
 * and sets up two private sentinel Symbols in its static initializer.
 */
package app.lazy;

import app.concurrent.Markers;

import kotlinx.coroutines.internal.Symbol;

public abstract class LazyFactory {

    private static final Symbol pendingMarker;
    private static final Symbol noneMarker;

    // A null value is stored as Markers.nullMarker.
    public static MutableValueSource of(Object value){
        return new ValueSourceImpl(value != null ? value : Markers.nullMarker);
    }

    static {
        noneMarker = new Symbol("NONE");
        pendingMarker = new Symbol("PENDING");
    }
}
