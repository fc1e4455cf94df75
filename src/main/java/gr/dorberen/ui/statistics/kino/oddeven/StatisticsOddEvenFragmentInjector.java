package gr.dorberen.ui.statistics.kino.oddeven;

import app.glide.RxBus;

import dagger.MembersInjector;

import kinooddeven.StatisticsOddEvenPresenter;

import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;

/**
 * Each setter only assigns one field. Field names do not match their types (resources holds a
 * TypefaceCache), so go by the parameter type.
 */
public abstract class StatisticsOddEvenFragmentInjector implements MembersInjector {
  public static void injectResources(StatisticsOddEvenFragment instance, TypefaceCache field) {
    instance.resources = field;
  }

  public static void injectGameRepository(StatisticsOddEvenFragment instance, GameDataManager field) {
    instance.gameRepository = field;
  }

  public static void injectDimensions(StatisticsOddEvenFragment instance, AppPreferences field) {
    instance.dimensions = field;
  }

  public static void injectPresenter(StatisticsOddEvenFragment instance, StatisticsOddEvenPresenter field) {
    instance.presenter = field;
  }

  public static void injectEventBus(StatisticsOddEvenFragment instance, RxBus field) {
    instance.eventBus = field;
  }
}
