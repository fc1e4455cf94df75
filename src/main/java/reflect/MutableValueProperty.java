/*
 * Writable value property whose setter is a one-argument function.
 */
package reflect;

import app.functional.Function1;

public interface MutableValueProperty extends ValueProperty, MutableProperty {

    public interface ValueSetter extends MutableProperty.Setter, Function1 {
    }
}
