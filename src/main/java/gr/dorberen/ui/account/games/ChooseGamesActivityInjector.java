package gr.dorberen.ui.account.games;

import games.GamesPresenter;

import k0.b_2;

/**
 * Writes the presenter straight into the activity's package-private field. This must happen before
 * injectDependencies attaches the view.
 */
public abstract class ChooseGamesActivityInjector implements b_2 {

    public static void injectPresenter(ChooseGamesActivity activity, GamesPresenter presenter) {
        activity.presenter = presenter;
    }
}
