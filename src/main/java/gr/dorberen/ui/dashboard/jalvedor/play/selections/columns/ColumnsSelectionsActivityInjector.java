/*
 * Static helpers that write the three dependencies into package-visible fields of
 * ColumnsSelectionsActivity: the AppPreferences value into settings, the TypefaceCache value into
 * fonts and the SideBetsPresenter into presenter. Each method only assigns its one field and
 * checks nothing.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.columns;

import dagger.MembersInjector;

import app.keno.sidebets.SideBetsPresenter;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

public abstract class ColumnsSelectionsActivityInjector implements MembersInjector {

    public static void injectResourceProvider(ColumnsSelectionsActivity object, AppPreferences value) {
        object.settings = value;
    }

    public static void injectDimensionProvider(ColumnsSelectionsActivity object, TypefaceCache value) {
        object.fonts = value;
    }

    public static void injectPresenter(ColumnsSelectionsActivity object, SideBetsPresenter value) {
        object.presenter = value;
    }

}
