/*
 * Writes already-built dependencies into a ProfileActivity's fields: the presenter into presenter
 * and the GameDataManager into gameHelper. Nothing is created or checked here, so a null argument
 * is stored as null.
 */
package profile;

import app.jalvedor.GameDataManager;
import app.profile.ProfilePresenter;
import gr.dorberen.ui.account.profile.ProfileActivity;

/** Members injector of ProfileActivity: its presenter and game data. */
public final class ProfileActivityInjector {
    private ProfileActivityInjector() {
    }

    public static void injectPresenter(ProfileActivity instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectGameDataManager(ProfileActivity instance, GameDataManager gameDataManager) {
        instance.gameHelper = gameDataManager;
    }
}
