/*
 * Declares the Dagger graph for the SDK. The Builder collects the application context, Options,
 * PribeLixUrls and a Google-dependencies flag, and build() produces the component. Each inject
 * overload then fills the injected members of an SDK object that was created outside the graph,
 * such as the workers, the receiver, the lifecycle callbacks, the messaging service and the job
 * intent services.
 */
package com.pribelix.android.sdk.dagger;

import android.content.Context;

import com.pribelix.android.sdk.ActivityLifecycleCallbacks;
import com.pribelix.android.sdk.NotificationImportanceReceiver;
import com.pribelix.android.sdk.OLProcessLifecycleObserver;
import com.pribelix.android.sdk.Options;
import com.pribelix.android.sdk.PribeLixImpl;
import com.pribelix.android.sdk.internal.intentservice.GeoRegistrationJobIntentService;
import com.pribelix.android.sdk.internal.intentservice.GeofenceRefreshJobIntentService;
import com.pribelix.android.sdk.internal.intentservice.GeofenceTransitionJobIntentService;
import com.pribelix.android.sdk.internal.jobs.DeviceRegistrationWorker;
import com.pribelix.android.sdk.internal.jobs.LocalNotificationWorker;
import com.pribelix.android.sdk.internal.network.PribeLixUrls;
import com.pribelix.android.sdk.internal.notification.remote.OLFirebaseMessagingService;

public interface AppComponent {

    interface Builder {
        AppComponent build();

        Builder applicationContext(Context applicationContext);
        Builder options(Options options);
        Builder pribeLixUrls(PribeLixUrls pribeLixUrls);

        /**
         * Boxed flag. AppModule and GoogleLocationServicesModule unbox a Boolean of this name
         * inside an if, so a null value throws NullPointerException as soon as one of those
         * providers runs.
         */
        Builder hasGoogleDependencies(Boolean hasGoogleDependencies);
    }

    /**
     * An object passed to any of these overloads must not use its injected members until the call
     * returns, because they are only set during the call.
     */
    void inject(DeviceRegistrationWorker deviceRegistrationWorker);
    void inject(LocalNotificationWorker localNotificationWorker);
    void inject(NotificationImportanceReceiver notificationImportanceReceiver);
    void inject(ActivityLifecycleCallbacks activityLifecycleCallbacks);
    void inject(OLProcessLifecycleObserver olProcessLifecycleObserver);

    void inject(OLFirebaseMessagingService olFirebaseMessagingService);
    void inject(PribeLixImpl pribeLixImpl);
    void inject(GeoRegistrationJobIntentService geoRegistrationJobIntentService);
    void inject(GeofenceRefreshJobIntentService geofenceRefreshJobIntentService);
    void inject(GeofenceTransitionJobIntentService geofenceTransitionJobIntentService);
}
