/*
 * Reads the host app's notification setting and package version name from an Android Context, and
 * reports a fixed library version string.
 */
package com.landevan.locpush;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

class AppInfoProvider {

    private final Context context;

    AppInfoProvider(Context context) {
        this.context = context;
    }

    boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null when the app's own package is not found, so callers must accept a
            // missing version.
            return null;
        }
    }

    String getLibraryVersion() {
        return "4.9.26.beta";
    }
}
