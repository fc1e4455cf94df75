package base;

import di.Injector;

import injection.DispatchingInjector;

public abstract class BaseActivityHelper implements Injector {
    /**
     * Static setter for the package-private component field that injector() returns.
     */
    public static void injectComponent(BaseActivity2 activity, DispatchingInjector component) {
        activity.component = component;
    }
}
