/*
 * Static helper that assigns a dispatching injector to an activity's component field.
 */
package base;

import dagger.MembersInjector;

import injection.DispatchingInjector;

public abstract class BaseActivityHelper implements MembersInjector {
    public static void injectComponent(InjectingActivity activity, DispatchingInjector component) {
        activity.component = component;
    }
}
