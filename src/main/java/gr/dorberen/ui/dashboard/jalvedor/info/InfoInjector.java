/*
 * Sets InfoActivity's package-private presenter field by direct assignment.
 */
package gr.dorberen.ui.dashboard.jalvedor.info;

import app.game.playoptions.PlayOptionsPresenter;

import dagger.MembersInjector;

public abstract class InfoInjector implements MembersInjector {

    public static void injectPresenter(InfoActivity target, PlayOptionsPresenter presenter) {
        target.presenter = presenter;
    }

}
