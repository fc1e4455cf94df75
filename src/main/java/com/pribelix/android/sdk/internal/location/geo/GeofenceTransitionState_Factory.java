/*
 * Dagger factory for GeofenceTransitionState: get() takes the Context from its provider and builds
 * a new instance through newInstance on every call, each backed by the same preference file.
 */
package com.pribelix.android.sdk.internal.location.geo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceTransitionState_Factory implements Factory<GeofenceTransitionState> {
    private final Provider<Context> contextProvider;

    public GeofenceTransitionState_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GeofenceTransitionState_Factory create(Provider<Context> contextProvider) {
        return new GeofenceTransitionState_Factory(contextProvider);
    }

    public static GeofenceTransitionState newInstance(Context context) {
        return new GeofenceTransitionState(context);
    }

    @Override
    public GeofenceTransitionState get() {
        return newInstance(this.contextProvider.get());
    }
}
