/*
 * Dagger member-injection helpers that put a presenter, a preferences object and a typeface cache
 * into KinoSelectionsActivity's fields, with one static method per field.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.kino;

import app.jalvedor.TypefaceCache;
import app.jalvedor.AppPreferences;

import jalvedor.view.ColumnPresenter;

import dagger.MembersInjector;

/**
 * Abstract and made only of static methods, so it is never instantiated, and each method is a
 * single field assignment.
 */
public abstract class KinoSelectionsActivityInjector implements MembersInjector {
  public static void injectPresenter(KinoSelectionsActivity kinoSelectionsActivity, ColumnPresenter columnPresenter) {
    kinoSelectionsActivity.presenter = columnPresenter;
  }

  public static void injectDimens(KinoSelectionsActivity kinoSelectionsActivity, AppPreferences appPreferences) {
    kinoSelectionsActivity.dimens = appPreferences;
  }

  public static void injectResourceHelper(KinoSelectionsActivity kinoSelectionsActivity, TypefaceCache typefaceCache) {
    kinoSelectionsActivity.resourceHelper = typefaceCache;
  }
}
