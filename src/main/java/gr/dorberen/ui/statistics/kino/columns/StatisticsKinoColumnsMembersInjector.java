/*
 * Static helpers write each dependency straight into the fragment's package-visible fields, one
 * field per method. They must have run before onCreate, which subscribes through eventBus, and
 * before setupListeners and onViewReady, which use gameProvider and settings. Each call simply
 * overwrites its field, so a repeated call replaces the earlier value.
 */
package gr.dorberen.ui.statistics.kino.columns;

import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;

import app.glide.RxBus;

import dagger.MembersInjector;

import app.common.DefaultPresenter;

public abstract class StatisticsKinoColumnsMembersInjector implements MembersInjector {
    public static void injectStatisticsLoader(StatisticsKinoColumnsFragment statisticsKinoColumnsFragment, TypefaceCache typefaceCache) {
        statisticsKinoColumnsFragment.statisticsLoader = typefaceCache;
    }

    public static void injectGameProvider(StatisticsKinoColumnsFragment statisticsKinoColumnsFragment, GameDataManager gameDataManager) {
        statisticsKinoColumnsFragment.gameProvider = gameDataManager;
    }

    public static void injectSettings(StatisticsKinoColumnsFragment statisticsKinoColumnsFragment, AppPreferences appPreferences) {
        statisticsKinoColumnsFragment.settings = appPreferences;
    }

    public static void injectPresenter(StatisticsKinoColumnsFragment statisticsKinoColumnsFragment, DefaultPresenter eventTracker) {
        statisticsKinoColumnsFragment.presenter = eventTracker;
    }

    public static void injectEventBus(StatisticsKinoColumnsFragment statisticsKinoColumnsFragment, RxBus rxBus) {
        statisticsKinoColumnsFragment.eventBus = rxBus;
    }
}
