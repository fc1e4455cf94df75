package gr.dorberen.ui.account.settings;

import app.common.DefaultPresenter;

import k0.b_2;

/**
 * Writes the presenter into the activity's field. It must be set before injectDependencies
 * attaches the view.
 */
public abstract class SettingsActivityInjector implements b_2 {

    public static void injectPresenter(SettingsActivity activity, DefaultPresenter presenter) {
        activity.presenter = presenter;
    }

}
