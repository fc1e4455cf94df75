/*
 * Lifecycle callbacks that track the resumed activity in Settings: resuming sets it and pausing
 * clears it. All other lifecycle events are ignored.
 */
package com.pribelix.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pribelix.android.sdk.internal.settings.Settings;

/**
 * Keeps the resumed activity in the settings, where interstitials are shown over it.
 */
public class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Not set in this class, yet the resume and pause callbacks use it, so it must be assigned
     * before the first resume.
     */
    Settings settings;

    @Override
    public void onActivityResumed(Activity activity) {
        settings.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The field is cleared only if the pausing activity is still the current one. If B resumed
        // before A's pause arrived, B stays current.
        if (settings.getCurrentActivity() == activity) {
            settings.setCurrentActivity(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
