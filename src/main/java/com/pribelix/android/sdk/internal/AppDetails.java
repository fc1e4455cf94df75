/*
 * Reads the host app's display label, version name and version code from PackageManager, each
 * looked up through the package info of the context's own package. Each getter works on its own
 * and keeps its answer in a field after the first read. When the lookup fails, the getter logs the
 * error and falls back to a fixed value.
 */
package com.pribelix.android.sdk.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pribelix.android.sdk.internal.log.Logger;

public class AppDetails {

    /**
     * Each string field below stays null until its getter first fills it; from then on the stored
     * value is returned without a new lookup.
     */
    private Context context;
    private String appName;
    private String appVersion;
    private String appVersionCode;


    public AppDetails(Context context) {
        this.context = context;
    }

    /**
     * Falls back to "(unknown)" both when the lookup throws and when the package has no
     * ApplicationInfo, so the result is never null.
     */
    public String getAppName() {
        if (appName == null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                ApplicationInfo appInfo = pi.applicationInfo;
                if (appInfo != null) {
                    appName = pm.getApplicationLabel(appInfo).toString();
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger.e("Could not get application label", e);
            }

            if (appName == null) {
                appName = "(unknown)";
            }
        }

        return appName;
    }

    public String getAppVersion() {
        if (appVersion == null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                // If the package declares no versionName, this stays null; null is returned and
                // the next call queries again.
                appVersion = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                appVersion = "1.0";
                Logger.e("Could not get app version - defaulted to " + appVersion, e);
            }
        }

        return appVersion;
    }

    public String getAppVersionCode() {
        if (appVersionCode == null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                // The integer code is stored as text, so 42 becomes "42".
                appVersionCode = String.valueOf(pi.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                appVersionCode = "1";
                Logger.e("Could not get app build version - defaulted to " + appVersionCode, e);
            }
        }

        return appVersionCode;
    }
}
