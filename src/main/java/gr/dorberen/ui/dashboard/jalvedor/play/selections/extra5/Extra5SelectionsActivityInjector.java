/*
 * Static helpers that write the injected TypefaceCache into resourceProvider, the AppPreferences
 * into dimensionProvider and the ColumnPresenter into presenter on an Extra5SelectionsActivity.
 * Each method only assigns its one field and checks nothing.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.extra5;

import app.keno.column.ColumnPresenter;

import dagger.MembersInjector;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

public abstract class Extra5SelectionsActivityInjector implements MembersInjector {

    public static void injectResourceProvider(Extra5SelectionsActivity object, TypefaceCache value) {
        object.resourceProvider = value;
    }

    public static void injectDimensionProvider(Extra5SelectionsActivity object, AppPreferences value) {
        object.dimensionProvider = value;
    }

    public static void injectPresenter(Extra5SelectionsActivity object, ColumnPresenter value) {
        object.presenter = value;
    }

}
