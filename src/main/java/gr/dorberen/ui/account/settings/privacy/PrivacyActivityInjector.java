package gr.dorberen.ui.account.settings.privacy;

import app.common.DefaultPresenter;

import inject.Injector;

public abstract class PrivacyActivityInjector implements Injector {

    /**
     * This must run before onCreate, because injectDependencies uses the presenter straight away.
     */
    public static void setPresenter(PrivacyActivity instance, DefaultPresenter presenter) {
        instance.presenter = presenter;
    }

}
