/*
 * Static setters that an injection framework can call to hand the presenter, game data manager and
 * event bus to a StatisticsKinoBonusFragment. Each writes one package-private field, and these
 * must be set before onCreate and initPresenter read them.
 */
package gr.dorberen.ui.statistics.kino.bonus;

import app.jalvedor.GameDataManager;

import app.glide.RxBus;

import app.common.DefaultPresenter;

import dagger.MembersInjector;

public abstract class StatisticsKinoBonusFragmentInjector implements MembersInjector {

  public static void injectPresenter(StatisticsKinoBonusFragment fragment, DefaultPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void injectGameRepository(StatisticsKinoBonusFragment fragment, GameDataManager gameRepository) {
    fragment.gameRepository = gameRepository;
  }

  public static void injectEventBus(StatisticsKinoBonusFragment fragment, RxBus eventBus) {
    fragment.eventBus = eventBus;
  }
}
