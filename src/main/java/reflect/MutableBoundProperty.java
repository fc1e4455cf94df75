/*
 * Writable bound property whose setter is a three-argument function.
 */
package reflect;

import app.functional.Function3;

public interface MutableBoundProperty extends BoundProperty, MutableProperty {

    public interface BoundSetter extends MutableProperty.Setter, Function3 {
    }
}
