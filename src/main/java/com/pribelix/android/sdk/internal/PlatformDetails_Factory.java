/*
 * Dagger factory for PlatformDetails: each get() fetches a Context from the injected provider and
 * builds a new PlatformDetails with it. The static create and newInstance methods let component
 * code build the factory or the object directly.
 */
package com.pribelix.android.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformDetails_Factory implements Factory<PlatformDetails> {

    private final Provider<Context> contextProvider;

    public PlatformDetails_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PlatformDetails get() {
        return newInstance(contextProvider.get());
    }

    public static PlatformDetails_Factory create(Provider<Context> contextProvider) {
        return new PlatformDetails_Factory(contextProvider);
    }

    public static PlatformDetails newInstance(Context context) {
        return new PlatformDetails(context);
    }
}
