package gr.dorberen.ui.stores;

import app.di.Injector;

import app.ui.stores.StorePresenter;

public abstract class StoresActivityInjector implements Injector {

    /**
     * This must run before injectDependencies, which calls attachView on this presenter.
     */
    public static void injectPresenter(final StoresActivity target, StorePresenter presenter) {
        target.presenter = presenter;
    }
}
