/*
 * Static setters that put dependencies into a DashboardActivity's fields, one field per method,
 * with names that differ from the fields: setBalanceStore sets rxBus, setBetStore sets gameHelper,
 * setGameDataStore sets factory and setPrizeStore sets fontManager.
 */
package app.dashboard.ui;

import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;
import app.glide.RxBus;
import app.injection.Injector;

import gr.dorberen.ui.dashboard.DashboardActivity;

public abstract class DashboardInjector implements Injector {
    public static void setBalanceStore(DashboardActivity activity, RxBus rxBus) {
        activity.rxBus = rxBus;
    }

    public static void setBetStore(DashboardActivity activity, GameDataManager gameDataManager) {
        activity.gameHelper = gameDataManager;
    }

    public static void setGameDataStore(DashboardActivity activity, LocpushViewModelFactory factory) {
        activity.factory = factory;
    }

    public static void setPrizeStore(DashboardActivity activity, TypefaceCache typefaceCache) {
        activity.fontManager = typefaceCache;
    }
}
