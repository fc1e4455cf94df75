/*
 * Static setters that copy each given dependency straight into a package-visible field of a
 * PlayGameFragment, one method per field, with no checks, so a null argument leaves that field
 * null. injectToGameScreenDataProvider fills the fragment's preferences field.
 */
package gr.dorberen.ui.dashboard.jalvedor.play;

import app.kino.jalvedor.CouponPresenter;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

import app.glide.RxBus;

import dagger.MembersInjector;

public abstract class PlayGameFragmentInjector implements MembersInjector {
  public static void injectStringResolver(PlayGameFragment fragment, TypefaceCache stringResolver) {
    fragment.stringResolver = stringResolver;
  }

  public static void injectToGameScreenDataProvider(PlayGameFragment fragment, AppPreferences toGameScreenDataProvider) {
    fragment.preferences = toGameScreenDataProvider;
  }

  public static void injectPresenter(PlayGameFragment fragment, CouponPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void injectEventBus(PlayGameFragment fragment, RxBus eventBus) {
    fragment.eventBus = eventBus;
  }
}
