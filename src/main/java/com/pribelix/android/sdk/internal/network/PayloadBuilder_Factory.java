/*
 * Dagger factory for PayloadBuilder. On every get() it queries each of its three providers and
 * passes the results to a new PayloadBuilder in the constructor's order: settings, platform
 * details, app details.
 */
package com.pribelix.android.sdk.internal.network;

import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.PlatformDetails;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayloadBuilder_Factory implements Factory<PayloadBuilder> {
    private final Provider<Settings> settingsProvider;
    private final Provider<PlatformDetails> platformDetailsProvider;
    private final Provider<AppDetails> appDetailsProvider;

    public PayloadBuilder_Factory(Provider<Settings> settings, Provider<PlatformDetails> platformDetails,
                                  Provider<AppDetails> appDetails) {
        this.settingsProvider = settings;
        this.platformDetailsProvider = platformDetails;
        this.appDetailsProvider = appDetails;
    }

    public static PayloadBuilder_Factory create(Provider<Settings> settings,
                                                Provider<PlatformDetails> platformDetails, Provider<AppDetails> appDetails) {
        return new PayloadBuilder_Factory(settings, platformDetails, appDetails);
    }

    /**
     * Builds directly from instances the caller already holds, bypassing the providers; get() goes
     * through this method, so both paths construct the object the same way.
     */
    public static PayloadBuilder newInstance(Settings settings,
                                             PlatformDetails platformDetails, AppDetails appDetails) {
        return new PayloadBuilder(settings, platformDetails, appDetails);
    }

    /**
     * Each call yields a new PayloadBuilder; whether its three dependencies are shared depends on
     * what the providers return.
     */
    @Override
    public PayloadBuilder get() {
        return newInstance(settingsProvider.get(), platformDetailsProvider.get(),
                appDetailsProvider.get());
    }
}
