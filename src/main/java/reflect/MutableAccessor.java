/*
 * Accessor property that can also be written: set takes a receiver and a value, which matches the
 * two-argument setter function.
 */
package reflect;

import app.functional.Function2;

public interface MutableAccessor extends AccessorProperty, MutableProperty {

    public MutableAccessor.AccessorSetter getSetter();

    public void set(Object receiver, Object value);

    public interface AccessorSetter extends MutableProperty.Setter, Function2 {
    }
}
