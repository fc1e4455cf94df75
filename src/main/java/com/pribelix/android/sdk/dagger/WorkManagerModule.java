package com.pribelix.android.sdk.dagger;

import android.content.Context;

import androidx.work.u;

public abstract class WorkManagerModule {
    /**
     * Takes whatever Context is bound and delegates to u.f on every call.
     */
    static u provideWorkManager(Context context) {
        return u.f(context);
    }
}
