/*
 * Assigns the activity's two injected fields, the game repository and the presenter, each through
 * its own static setter.
 */
package gr.dorberen.ui.statistics.kino.wins;

import app.jalvedor.GameDataManager;

import dagger.MembersInjector;

import mvp.KinoWinsPresenter;

public abstract class StatisticsKinoWinsActivityInjector implements MembersInjector {
  public static void injectGameRepository(StatisticsKinoWinsActivity instance,
      GameDataManager field) {
    instance.gameRepository = field;
  }

  public static void injectPresenter(StatisticsKinoWinsActivity instance, KinoWinsPresenter field) {
    instance.presenter = field;
  }
}
