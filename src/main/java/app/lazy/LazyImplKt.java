/*
 * Package-private helpers that wrap a ValueGate or a MutableValueSource in a delegating wrapper,
 * passing a null Task.
 */
package app.lazy;

abstract class LazyImplKt {

    public static final Source createWrapper(ValueGate o) {
        return new LazyWrapper(o, null);
    }

    public static final ValueSource createValueWrapper(MutableValueSource lazy) {
        return new LazyValueWrapper(lazy, null);
    }

}
