/*
 * Static setters that write an AppPreferences, a StatisticsPresenter and a TypefaceCache into a
 * StatisticsActivity's dimens, presenter and fonts fields, one dependency per call, with no checks
 * on the values passed.
 */
package gr.dorberen.ui.statistics;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

import dagger.MembersInjector;

import app.statistics.StatisticsPresenter;

public abstract class StatisticsActivityInjector implements MembersInjector {

    public static void injectDimens(StatisticsActivity target, AppPreferences object) {
        target.dimens = object;
    }

    public static void injectPresenter(StatisticsActivity target, StatisticsPresenter object) {
        target.presenter = object;
    }

    public static void injectFonts(StatisticsActivity target, TypefaceCache object) {
        target.fonts = object;
    }
}
