/*
 * Sets the DefaultPresenter on a SettingsActivity by writing its package-visible field directly.
 */
package gr.dorberen.ui.account.settings;

import app.common.DefaultPresenter;

import dagger.MembersInjector;

public abstract class SettingsActivityInjector implements MembersInjector {

    public static void injectPresenter(SettingsActivity activity, DefaultPresenter presenter) {
        activity.presenter = presenter;
    }

}
