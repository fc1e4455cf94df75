/*
 * Property read without a receiver: get() takes no argument, and the getter is a zero-argument
 * function.
 */
package reflect;

import app.functional.Function0;

public interface ValueProperty extends Property, Function0 {

    public Object get();

    public ValueProperty.ValueGetter getGetter();

    public interface ValueGetter extends Property.Getter, Function0 {
    }
}
