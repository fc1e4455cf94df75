package gr.dorberen.ui.account.settings.privacy;

import privacy.PrivacyPresenter;

import inject.Injector;

public abstract class PrivacyActivityInjector implements Injector {

    /**
     * This must run before onCreate, because injectDependencies uses the presenter straight away.
     */
    public static void setPresenter(PrivacyActivity instance, PrivacyPresenter presenter) {
        instance.presenter = presenter;
    }

}
