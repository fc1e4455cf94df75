/*
 * Property read from a receiver: get takes that receiver, and the getter is a one-argument
 * function.
 */
package reflect;

import app.functional.Function1;

public interface AccessorProperty extends Property, Function1 {

    public Object get(Object receiver);

    public AccessorProperty.AccessorGetter getGetter();

    public interface AccessorGetter extends Property.Getter, Function1 {
    }
}
