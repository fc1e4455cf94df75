package gr.dorberen.ui.dashboard.jalvedor.info;

import app.game.playoptions.PlayOptionsPresenter;

import injection.Injector;

/**
 * Must run before injectDependencies, which calls attachView on the presenter.
 */
public abstract class InfoInjector implements Injector {

    public static void injectPresenter(InfoActivity target, PlayOptionsPresenter presenter) {
        target.presenter = presenter;
    }

}
