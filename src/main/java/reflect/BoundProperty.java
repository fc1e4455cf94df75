/*
 * Property whose value and getter are both two-argument functions.
 */
package reflect;

import app.functional.Function2;

public interface BoundProperty extends Property, Function2 {

    public interface BoundGetter extends Property.Getter, Function2 {
    }
}
