/*
 * Wraps one DispatchingAndroidInjector and forwards both calls to it unchanged: maybeInject
 * returns the wrapped injector's result, and inject passes through whatever the wrapped injector
 * does.
 */
package injection;

import dagger.android.DispatchingAndroidInjector;

/** dagger.android.DispatchingAndroidInjector (a final class) under the name the base screens use. */
public final class DispatchingInjector implements InstanceInjector {

    private final DispatchingAndroidInjector<Object> injector;

    public DispatchingInjector(DispatchingAndroidInjector<Object> injector) {
        this.injector = injector;
    }

    public boolean maybeInject(Object instance) {
        return injector.maybeInject(instance);
    }

    @Override
    public void inject(Object instance) {
        injector.inject(instance);
    }
}
