/*
 * Stores dependencies in Super3SelectionsActivity's package-visible fields. Each static method
 * assigns its argument to one field and replaces any earlier value without a null check, so the
 * activity only has these objects once the calls have run.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.super3;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

import app.super3.SuperThreePresenter;

import dagger.MembersInjector;

public abstract class Super3SelectionsActivity_Injector implements MembersInjector {

  public static void injectPresenter(Super3SelectionsActivity instance, SuperThreePresenter entity) {
    instance.presenter = entity;
  }

  public static void injectColorResources(Super3SelectionsActivity instance, TypefaceCache entity) {
    instance.colorResources = entity;
  }

  public static void injectDimensionResources(Super3SelectionsActivity instance, AppPreferences entity) {
    instance.dimensionResources = entity;
  }
}
