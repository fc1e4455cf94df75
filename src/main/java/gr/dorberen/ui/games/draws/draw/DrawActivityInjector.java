/*
 * Static setters, one per injected field of DrawActivity, that assign the given object straight
 * into the field. They work only because those fields are package-private and this class shares
 * their package. The value is stored as given, with no check.
 */
package gr.dorberen.ui.games.draws.draw;

import app.favorites.FavoriteCouponPresenter;
import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;

import dagger.MembersInjector;

/**
 * Writes the draw screen's dependencies into its fields, before onCreate attaches the view.
 */
public abstract class DrawActivityInjector implements MembersInjector {

    /**
     * Must run before injectDependencies, which calls attachView on this presenter.
     */
    public static void injectPresenter(DrawActivity instance, FavoriteCouponPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAppPreferences(DrawActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectGameDataManager(DrawActivity instance, GameDataManager gameDataManager) {
        instance.gameDataManager = gameDataManager;
    }

    public static void injectTypefaceCache(DrawActivity instance, TypefaceCache typefaceCache) {
        instance.typefaceCache = typefaceCache;
    }
}
