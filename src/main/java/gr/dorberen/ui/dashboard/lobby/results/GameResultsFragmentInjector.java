/*
 * Static setters that place the presenter, typeface cache and preferences into a
 * GameResultsFragment's package-visible fields. Each must run before the fragment first uses that
 * field.
 */
package gr.dorberen.ui.dashboard.lobby.results;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

import gameresults.ResultsPresenter;

import dagger.MembersInjector;

public abstract class GameResultsFragmentInjector implements MembersInjector {

    public static void setDrawableProvider(GameResultsFragment x, TypefaceCache drawableProvider) {
        x.drawableProvider = drawableProvider;
    }

    public static void setSettings(GameResultsFragment x, AppPreferences settings) {
        x.settings = settings;
    }

    public static void setPresenter(GameResultsFragment x, ResultsPresenter eurodraw) {
        x.presenter = eurodraw;
    }

}
