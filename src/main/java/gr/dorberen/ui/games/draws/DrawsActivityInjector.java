/*
 * Static helpers that each assign one dependency to a DrawsActivity field: the TypefaceCache goes
 * to drawableProvider, the GameDataManager to navigator, the AppPreferences to settings and the
 * DrawsPresenter to presenter.
 */
package gr.dorberen.ui.games.draws;

import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;

import dagger.MembersInjector;

public abstract class DrawsActivityInjector implements MembersInjector {

	public static void injectResources(DrawsActivity activity, TypefaceCache resources) {
		activity.drawableProvider = resources;
	}

	public static void injectGameProvider(DrawsActivity activity, GameDataManager gameProvider) {
		activity.navigator = gameProvider;
	}

    public static void injectRemoteConfig(DrawsActivity activity, AppPreferences remoteConfig) {
        activity.settings = remoteConfig;
    }

	public static void injectPresenter(DrawsActivity activity, DrawsPresenter presenter) {
		activity.presenter = presenter;
	}
}
