/*
 * Static helpers that set ProtoSelectionsActivity's three package-private dependencies: a
 * TypefaceCache into colorResources, an AppPreferences into dimensionResources and a
 * ColumnPresenter into presenter. Each one only assigns its argument, so the fields must stay
 * visible within this package.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.proto;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

import app.column.ColumnPresenter;

import dagger.MembersInjector;

public abstract class ProtoSelectionsActivityInjector implements MembersInjector
{
    public static void injectColorResources(ProtoSelectionsActivity protoSelectionsActivity, TypefaceCache typefaceCache)
    {
        protoSelectionsActivity.colorResources = typefaceCache;
    }

    public static void injectDimensionResources(ProtoSelectionsActivity protoSelectionsActivity, AppPreferences appPreferences)
    {
        protoSelectionsActivity.dimensionResources = appPreferences;
    }

    public static void injectPresenter(ProtoSelectionsActivity protoSelectionsActivity, ColumnPresenter columnPresenter)
    {
        protoSelectionsActivity.presenter = columnPresenter;
    }
}
