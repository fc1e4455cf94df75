/*
 * Builds a DashboardPresenter from its five dependencies. It does not set the database field,
 * which DashboardPresenterInjector supplies afterwards.
 */
package app.dashboard;

import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;

import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.DrawsRepository;
import gr.dorberen.data.repository.GameRulesRepository;

import dagger.internal.Factory;

public abstract class DashboardPresenterFactory implements Factory {

    /**
     * Passes the arguments through in constructor order; sharing the package gives it access to
     * the package-private constructor.
     */
    public static DashboardPresenter newInstance(DashboardRepository dashboardRepository, GameRulesRepository gameRulesRepository, DrawsRepository drawsRepository,
                                                 GameDataManager gameStorage,
                                                 AppPreferences appPreferences
                                                 ) {
        return new DashboardPresenter(dashboardRepository, gameRulesRepository,
                drawsRepository,
                gameStorage,
                appPreferences
     );
    }
}
