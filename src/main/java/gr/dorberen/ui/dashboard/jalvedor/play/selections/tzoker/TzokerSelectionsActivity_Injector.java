/*
 * Stores a ColumnPresenter, a TypefaceCache and an AppPreferences in TzokerSelectionsActivity's
 * package-visible fields. Each static method assigns its argument directly, replacing any earlier
 * value without a null check.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.tzoker;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

import app.obnetro.ColumnPresenter;

import dagger.MembersInjector;

public abstract class TzokerSelectionsActivity_Injector implements MembersInjector {

  public static void injectPresenter(TzokerSelectionsActivity instance, ColumnPresenter entity) {
    instance.presenter = entity;
  }

  public static void injectResourceProvider(TzokerSelectionsActivity instance, TypefaceCache entity) {
    instance.resourceProvider = entity;
  }

  public static void injectDimensProvider(TzokerSelectionsActivity instance, AppPreferences entity) {
    instance.dimensProvider = entity;
  }
}
