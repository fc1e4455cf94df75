/*
 * Builds the Dagger app component through AppComponentImpl. In onCreate it then starts the pieces
 * whose library manifests are not merged, sets up the inbox manager, and initialises the push SDK
 * with the app key, the icon and the activity that opened pushes show. Order matters:
 * super.onCreate must have injected inboxManager, and WorkManager and the process lifecycle owner
 * start before PribeLix.init. The SDK's session tracking relies on the process lifecycle, and its
 * receiver enqueues work with WorkManager.
 */
package gr.dorberen;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.pribelix.android.sdk.Options;
import com.pribelix.android.sdk.PribeLix;

import app.inbox.InboxManager;
import base.BaseComponent;
import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import di.AppComponentImpl;
import gr.dorberen.ui.linking.PushLinkActivity;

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
        // So is lifecycle-process's, which starts ProcessLifecycleOwner (the push SDK's sessions).
        new ProcessLifecycleOwnerInitializer().attachInfo(this, null);
        // Lazy.get creates the InboxManager on first access, so it is built here rather than at
        // injection.
        inboxManager.get().setup(this);
        // The push SDK, reached by the screens through PribeLix.getInstance(); a push it shows
        // opens PushLinkActivity (a DeepLinkActivity).
        Options options = new Options(getString(R.string.pribelix_app_key));
        options.notificationSmallIcon = R.drawable.ic_application_icon;
        options.notificationActivity = PushLinkActivity.class;
        PribeLix.init(this, options);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return AppComponentImpl.builder().application(this).build();
    }
}
