/*
 * A Source that can also report, through accepts, whether it takes a given value.
 */
package app.lazy;

public interface ValueGate<T> extends Source<T> {

    public boolean accepts(T value);
}
