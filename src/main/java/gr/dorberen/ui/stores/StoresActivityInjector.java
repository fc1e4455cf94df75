/*
 * Writes the presenter straight into the activity's package-visible field for member injection.
 */
package gr.dorberen.ui.stores;

import dagger.MembersInjector;

import app.ui.stores.StorePresenter;

public abstract class StoresActivityInjector implements MembersInjector {

    public static void injectPresenter(final StoresActivity target, StorePresenter presenter) {
        target.presenter = presenter;
    }
}
