/*
 * Dagger member-injection helpers for StatisticsKinoNumbersFragment: each static method writes one
 * dependency straight into the matching field. This direct assignment is why the fragment's
 * @Inject fields cannot be private.
 */
package gr.dorberen.ui.statistics.kino.numbers;

import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;

import app.glide.RxBus;

import dagger.MembersInjector;

import kinonumbers.KinoNumbersPresenter;

/**
 * Abstract and stateless. Only the static methods are used, each taking the target fragment as its
 * first argument.
 */
public abstract class StatisticsKinoNumbersFragmentInjector implements MembersInjector<StatisticsKinoNumbersFragment> {
  public static void injectResources(StatisticsKinoNumbersFragment fragment,
      TypefaceCache resources) {
    fragment.resources = resources;
  }

  public static void injectGameRepository(StatisticsKinoNumbersFragment fragment,
      GameDataManager gameRepository) {
    fragment.gameRepository = gameRepository;
  }

  public static void injectDimensions(StatisticsKinoNumbersFragment fragment,
      AppPreferences dimensions) {
    fragment.dimensions = dimensions;
  }

  public static void injectPresenter(StatisticsKinoNumbersFragment fragment,
      KinoNumbersPresenter presenter) {
    fragment.presenter = presenter;
  }

  public static void injectEventBus(StatisticsKinoNumbersFragment fragment, RxBus eventBus) {
    fragment.eventBus = eventBus;
  }
}
