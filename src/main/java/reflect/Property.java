/*
 * Callable property root; each getter and setter returns its owning property through getProperty.
 */
package reflect;

public interface Property extends Callable {

    public Property.Getter getGetter();

    public interface PropertyOwner {
        Property getProperty();
    }

    public interface Getter extends PropertyOwner, Invokable {
    }
}
