package com.pribelix.android.sdk.dagger;

import android.content.Context;

import androidx.work.WorkManager;

public abstract class WorkManagerModule {
    /**
     * Takes whatever Context is bound and delegates to WorkManager.getInstance on every call.
     */
    static WorkManager provideWorkManager(Context context) {
        return WorkManager.getInstance(context);
    }
}
