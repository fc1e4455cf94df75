/*
 * Abstract component type that adds no members to InjectionComponent.
 */
package base;

import injection.InjectionComponent;

public abstract class BaseComponent extends InjectionComponent {

}
