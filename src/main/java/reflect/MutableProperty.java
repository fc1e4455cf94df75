/*
 * Writable property whose setter can be invoked and returns its owning property.
 */
package reflect;

public interface MutableProperty extends Property {

    public MutableProperty.Setter getSetter();

    public interface Setter extends Property.PropertyOwner, Invokable {
    }
}
