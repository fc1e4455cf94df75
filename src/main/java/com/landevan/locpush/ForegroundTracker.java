/*
 * Tracks whether any of the app's activities is visible by counting started and stopped
 * activities, and tells registered listeners when that state flips. A start cancels any pending
 * background notice and reports foreground only on the first switch from background. The last stop
 * posts a background notice 200 ms later on the main looper. The constructor casts the given
 * Context to Application, so it must be the Application object itself.
 */
package com.landevan.locpush;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The main looper runs the delayed background notice on the same thread as the lifecycle
     * callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ForegroundListener> listeners = new ArrayList<>();
    /**
     * Keeping one Runnable instance lets removeCallbacks cancel exactly the notice that
     * postDelayed queued.
     */
    private final Runnable backgroundRunnable = this::notifyBackground;
    private int activityCount;
    private boolean inForeground;

    ForegroundTracker(Context context) {
        Application application = (Application) context;
        application.registerActivityLifecycleCallbacks(this);
    }

    private void notifyBackground() {
        Logger.debug("ApplicationLifecycle", "onBackground");
        inForeground = false;
        // Listeners are called on a copy, so adding a listener during a notification does not
        // disturb the loop.
        for (ForegroundListener listener : new ArrayList<>(listeners)) {
            listener.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        /* No-op */
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A stops, the count drops from 1 to 0 and the notice is posted. B starts within
        // 200 ms, the notice is cancelled and the count goes back to 1. inForeground stayed true
        // throughout, so no listener hears anything.
        handler.removeCallbacks(backgroundRunnable);
        activityCount++;
        if (!inForeground) {
            Logger.debug("ApplicationLifecycle", "onForeground");
            inForeground = true;
            for (ForegroundListener listener : new ArrayList<>(listeners)) {
                if (listener != null) {
                    listener.onForeground();
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        /* No-op */
    }

    @Override
    public void onActivityPaused(Activity activity) {
        /* No-op */
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero when a stop arrives with no matching
        // start seen by this tracker.
        if (activityCount > 0) {
            activityCount--;
        }
        // Delay the background notification so quick activity switches do not count as leaving the app
        if (activityCount == 0 && inForeground) {
            handler.postDelayed(backgroundRunnable, 200);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        /* No-op */
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        /* No-op */
    }

    /**
     * Adds are synchronized on the list, and each listener stays registered; there is no removal
     * method.
     */
    void addListener(ForegroundListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Stays true during the 200 ms delay after the last activity stops, until the posted notice
     * runs.
     */
    boolean isInForeground() {
        return inForeground;
    }

    interface ForegroundListener {
        void onForeground();

        void onBackground();
    }
}
