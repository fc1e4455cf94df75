package gr.dorberen;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.inbox.InboxManager;
import base.BaseComponent;
import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import di.AppComponentImpl;

/**
 * The application: builds the app component, which injects it and every screen, then sets up
 * what the libraries' own manifests would have started and the inbox SDK.
 */
public class OpappApplication extends BaseComponent {

    public Lazy<InboxManager> inboxManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // WorkManager's own initializer is registered by its library manifest, which is not merged.
        WorkManager.initialize(this, new Configuration.Builder().build());
        inboxManager.get().setup(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return AppComponentImpl.builder().application(this).build();
    }
}
