/*
 * Dagger member-injection helpers for LottoSelectionsActivity that set its presenter, typeface
 * cache and preferences fields, with one static assignment per field.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.lotto;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

import app.lottoselections.LottoSelectionsPresenter;

import dagger.MembersInjector;

/**
 * Only static methods, each writing a package-private field of the activity, so this class must
 * stay in the activity's package to reach those fields.
 */
public abstract class LottoSelectionsActivityInjector implements MembersInjector {
  public static void injectPresenter(LottoSelectionsActivity lottoSelectionsActivity, LottoSelectionsPresenter lottoSelectionsPresenter) {
    lottoSelectionsActivity.presenter = lottoSelectionsPresenter;
  }

  public static void injectFontProvider(LottoSelectionsActivity lottoSelectionsActivity, TypefaceCache typefaceCache) {
    lottoSelectionsActivity.fontProvider = typefaceCache;
  }

  public static void injectDimensProvider(LottoSelectionsActivity lottoSelectionsActivity, AppPreferences appPreferences) {
    lottoSelectionsActivity.dimensProvider = appPreferences;
  }
}
