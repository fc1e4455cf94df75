/*
 * Holds the Dagger provider methods that choose an implementation at runtime. They build an OkHttp
 * client, return the geo service only when Google dependencies are present, pick the notification
 * centre and the channel group helper by API level, and fetch notification managers from a
 * context. Implementations come in as Lazy, so only the branch that is taken constructs its
 * object.
 */
package com.pribelix.android.sdk.dagger;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2ServiceImpl;
import com.pribelix.android.sdk.internal.notification.NotificationCentre;
import com.pribelix.android.sdk.internal.notification.NotificationCentre25AndBelow;
import com.pribelix.android.sdk.internal.notification.NotificationCentre26AndAbove;
import com.pribelix.android.sdk.internal.notification.NotificationCentreChannelGroupHelper;
import com.pribelix.android.sdk.internal.notification.NotificationCentreChannelGroupHelper26To27;
import com.pribelix.android.sdk.internal.notification.NotificationCentreChannelGroupHelper28AndAbove;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class AppModule {

    /**
     * Builds a new client on every call, with retries on connection failure and a 10 second read
     * timeout. Other timeouts keep the OkHttp defaults.
     */
    static OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(10L, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * With the flag false, GeoMode2ServiceImpl is never built and callers get null, which they
     * must check for. A null Boolean throws NullPointerException during unboxing.
     */
    static GeoMode2Service provideGeoMode2Service(Boolean hasGoogleDependencies, Lazy<GeoMode2ServiceImpl> geoMode2ServiceLazy) {
        if (hasGoogleDependencies) {
            return geoMode2ServiceLazy.get();
        } else {
            return null;
        }
    }

    /**
     * getSystemService can return null, and the cast passes that null on unchanged.
     */
    static NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static NotificationCentre provideNotificationCentre(Lazy<NotificationCentre25AndBelow> notificationCentre25AndBelowLazy,
                                                        Lazy<NotificationCentre26AndAbove> notificationCentre26AndAboveLazy) {
        // N_MR1 is API 25. On API 25 the check is true and the 25AndBelow centre is used, while on
        // API 26 it is false and the 26AndAbove centre is used.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return notificationCentre25AndBelowLazy.get();
        } else {
            return notificationCentre26AndAboveLazy.get();
        }
    }

    static NotificationCentreChannelGroupHelper provideNotificationCentreChannelGroupHelper(Lazy<NotificationCentreChannelGroupHelper26To27> channelGroupHelper26To27Lazy,
                                                                                            Lazy<NotificationCentreChannelGroupHelper28AndAbove> channelGroupHelper28AndAboveLazy) {
        // O_MR1 is API 27, so API 27 and every lower level get the 26To27 helper, and API 28 or
        // higher gets the 28AndAbove helper.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            return channelGroupHelper26To27Lazy.get();
        } else {
            return channelGroupHelper28AndAboveLazy.get();
        }
    }

    static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
        return NotificationManagerCompat.from(context);
    }

}
