/*
 * Writes the presenter into PrivacyActivity's package-private field; this must happen before
 * onCreate calls injectDependencies.
 */
package gr.dorberen.ui.account.settings.privacy;

import app.common.DefaultPresenter;

import dagger.MembersInjector;

public abstract class PrivacyActivityInjector implements MembersInjector {

    public static void setPresenter(PrivacyActivity instance, DefaultPresenter presenter) {
        instance.presenter = presenter;
    }

}
