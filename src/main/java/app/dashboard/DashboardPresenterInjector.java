/*
 * Writes the database dependency into an already constructed DashboardPresenter after the factory
 * creates it.
 */
package app.dashboard;

import gr.dorberen.room.AppDatabase;

import dagger.MembersInjector;

public abstract class DashboardPresenterInjector implements MembersInjector {

    public static void injectDatabase(DashboardPresenter simpleGameResultsPresenter, AppDatabase database) {
        simpleGameResultsPresenter.database = database;
    }

}
