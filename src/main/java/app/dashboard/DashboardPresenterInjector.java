package app.dashboard;

import gr.dorberen.room.AppDatabase;

import k0.b_2;

public abstract class DashboardPresenterInjector implements b_2 {

    /**
     * Writes the field directly; call it after construction and before database is read.
     */
    public static void injectDatabase(DashboardPresenter simpleGameResultsPresenter, AppDatabase database) {
        simpleGameResultsPresenter.database = database;
    }

}
