/*
 * Static setters that each write one collaborator into a field of a LiveDrawActivity: the typeface
 * cache, the game data manager, the preferences and the live-draw presenter. A repeat call simply
 * overwrites that field, and nothing here checks for null.
 */
package gr.dorberen.ui.games.draws.draw.kino.live;

import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;

import livedraw.LiveDrawPresenter;

import dagger.MembersInjector;

public abstract class LiveDrawActivityMembersInjector implements MembersInjector {
  public static void injectPrimary(LiveDrawActivity instance, TypefaceCache primary) {
    instance.fontProvider = primary;
  }

  public static void injectSecondary(LiveDrawActivity instance, GameDataManager secondary) {
    instance.gameProvider = secondary;
  }

  public static void injectTertiary(LiveDrawActivity instance, AppPreferences tertiary) {
    instance.preferences = tertiary;
  }

  public static void injectQuaternary(LiveDrawActivity instance, LiveDrawPresenter quaternary) {
    instance.presenter = quaternary;
  }
}
