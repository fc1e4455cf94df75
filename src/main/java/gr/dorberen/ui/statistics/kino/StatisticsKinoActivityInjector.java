/*
 * Static setters that a dependency-injection framework can call to place a TeldeRiaPresenter, an
 * AppPreferences, a TypefaceCache and an RxBus into fields of a StatisticsKinoActivity. Each
 * method writes exactly one field and nothing else, so a field stays null until its setter has
 * run.
 */
package gr.dorberen.ui.statistics.kino;

import app.jalvedor.AppPreferences;
import app.jalvedor.TypefaceCache;

import app.glide.RxBus;

import dagger.MembersInjector;

import teldeRia.TeldeRiaPresenter;

public abstract class StatisticsKinoActivityInjector implements MembersInjector {


    public static void injectPresenter(StatisticsKinoActivity activity, TeldeRiaPresenter presenter) {
        activity.kinoController = presenter;
    }

    public static void injectStatisticsRepository(StatisticsKinoActivity activity, AppPreferences statisticsRepository) {
        activity.dimensions = statisticsRepository;
    }

    public static void injectStatisticsModel(StatisticsKinoActivity activity, TypefaceCache statisticsModel) {
        activity.colorProvider = statisticsModel;
    }

    public static void injectEventBus(StatisticsKinoActivity activity, RxBus eventBus) {
        activity.eventBus = eventBus;
    }


}
