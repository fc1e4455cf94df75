package com.pribelix.android.sdk.internal;

import android.content.Context;

import e.d.c_2;

import f.a.a;

/**
 * get() asks contextProvider for a Context each time and returns a new PlatformDetails, so cached
 * fields are per instance.
 */
public final class PlatformDetails_Factory implements c_2<PlatformDetails> {

    private final a<Context> contextProvider;

    public PlatformDetails_Factory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PlatformDetails get() {
        return newInstance(contextProvider.get());
    }

    public static PlatformDetails_Factory create(a<Context> contextProvider) {
        return new PlatformDetails_Factory(contextProvider);
    }

    public static PlatformDetails newInstance(Context context) {
        return new PlatformDetails(context);
    }
}
