/*
 * Sets the presenter on a ChooseGamesActivity by writing its package-visible field directly.
 */
package gr.dorberen.ui.account.games;

import games.GamesPresenter;

import dagger.MembersInjector;

public abstract class ChooseGamesActivityInjector implements MembersInjector {

    public static void injectPresenter(ChooseGamesActivity activity, GamesPresenter presenter) {
        activity.presenter = presenter;
    }
}
