/*
 * Assigns the presenter and event bus straight into the fragment's package-private fields. The
 * fragment uses both without null checks.
 */
package gr.dorberen.ui.dashboard.lobby.playable;

import dagger.MembersInjector;

import app.glide.RxBus;

public abstract class LobbyGameInjector implements MembersInjector {

    public static void injectPresenter(LobbyGameFragment fragment, LobbyGamePresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectEventBus(LobbyGameFragment fragment, RxBus eventBus) {
        fragment.eventBus = eventBus;
    }
}
