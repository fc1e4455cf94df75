/*
 * Static setters that each copy one dependency (font cache, game data manager, preferences or
 * presenter) into the matching field of a KinoDrawActivity. They share no state, so they can run
 * in any order, and a later call replaces an earlier value.
 */
package gr.dorberen.ui.games.draws.draw.kino;

import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;

import dagger.MembersInjector;

import kinodraw.KinoDrawPresenter;

public abstract class KinoDrawActivityInjector implements MembersInjector {

  public static void injectFontProvider(KinoDrawActivity instance, TypefaceCache field) {
    instance.fontProvider = field;
  }

  public static void injectGameRepository(KinoDrawActivity instance, GameDataManager field) {
    instance.gameRepository = field;
  }

  public static void injectConfig(KinoDrawActivity instance, AppPreferences field) {
    instance.config = field;
  }

  public static void injectPresenter(KinoDrawActivity instance, KinoDrawPresenter field) {
    instance.presenter = field;
  }
}
