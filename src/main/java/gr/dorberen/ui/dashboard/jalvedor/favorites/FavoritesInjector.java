/*
 * Sets FavoritesActivity's presenter and typeface cache by direct field assignment, which works
 * because both fields are package-private.
 */
package gr.dorberen.ui.dashboard.jalvedor.favorites;

import app.jalvedor.favorites.FavoritesPresenter;

import app.jalvedor.TypefaceCache;

import dagger.MembersInjector;

public abstract class FavoritesInjector implements MembersInjector {

    public static void injectPresenter(FavoritesActivity target, FavoritesPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectFontProvider(FavoritesActivity target, TypefaceCache fontProvider) {
        target.fontProvider = fontProvider;
    }

}
