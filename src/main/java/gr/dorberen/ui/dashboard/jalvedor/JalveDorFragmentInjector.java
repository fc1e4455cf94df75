/*
 * Static setters that write JalveDorFragment's two package-private dependencies; sharing the
 * package is what gives them access to those fields.
 */
package gr.dorberen.ui.dashboard.jalvedor;

import jalvedor.JalveDorPresenter;

import app.jalvedor.GameDataManager;

import dagger.MembersInjector;

public abstract class JalveDorFragmentInjector implements MembersInjector {

    public static void setPresenter(JalveDorFragment instance, JalveDorPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setDataProvider(JalveDorFragment instance, GameDataManager dataProvider) {
        instance.dataProvider = dataProvider;
    }

}
