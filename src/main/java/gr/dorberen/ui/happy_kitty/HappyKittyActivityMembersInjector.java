/*
 * Static setters that assign HappyKittyActivity's presenter, typeface cache and preferences
 * straight into its package-private fields, which is why this class sits in the same package. Each
 * setter writes one field and does nothing else.
 */
package gr.dorberen.ui.happy_kitty;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

import dagger.MembersInjector;

/**
 * Members injector of the mini-game: writes its package-private fields.
 */
public abstract class HappyKittyActivityMembersInjector implements MembersInjector {
  public static void injectPresenter(HappyKittyActivity instance, HappyKittyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFontProvider(HappyKittyActivity instance, TypefaceCache fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectPreferences(HappyKittyActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
