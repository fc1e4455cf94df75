package gr.dorberen.ui.stores;

import k0.b_2;

import app.ui.stores.StorePresenter;

public abstract class StoresActivityInjector implements b_2 {

    /**
     * This must run before injectDependencies, which calls attachView on this presenter.
     */
    public static void injectPresenter(final StoresActivity target, StorePresenter presenter) {
        target.presenter = presenter;
    }
}
