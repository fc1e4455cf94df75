/*
 * Public entry points that forward to LazyImplKt, so callers outside the package can obtain the
 * wrappers.
 */
package app.lazy;

public abstract class LazyKt {

    public static final ValueSource lazyValue(MutableValueSource lazy) {
        return LazyImplKt.createValueWrapper(lazy);
    }

    public static final Source lazyOf(ValueGate o) {
        return LazyImplKt.createWrapper(o);
    }

}
