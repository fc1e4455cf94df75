package com.pribelix.android.sdk.internal.location.geo;

import android.content.Context;

import e.d.c_2;

import f.a.a;

/**
 * Each get() builds a new GeofenceTransitionState from contextProvider's value. All instances read
 * and write the same preferences file.
 */
public final class GeofenceTransitionState_Factory implements c_2<GeofenceTransitionState> {
    private final a<Context> contextProvider;

    public GeofenceTransitionState_Factory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GeofenceTransitionState_Factory create(a<Context> contextProvider) {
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
