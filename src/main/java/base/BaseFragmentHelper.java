/*
 * Static helper that writes a BaseFragment's package-private component field, which it can reach
 * because both classes are in the same package.
 */
package base;

import dagger.MembersInjector;

import injection.DispatchingInjector;

public abstract class BaseFragmentHelper implements MembersInjector {
    public static void injectComponent(BaseFragment fragment, DispatchingInjector component) {
        fragment.component = component;
    }
}
