/*
 * Collects device and locale facts for the running app: model, product, manufacturer, SDK level,
 * language, UTC offset and first install time. Most values are cached in fields on the first call.
 * The model, product and UTC offset are read fresh on every call, so a time zone change shows up
 * at once.
 */
package com.pribelix.android.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class PlatformDetails {
    protected final static String ANDROID_PLATFORM = "android";

    private Context context;
    private String manufacturer;
    private String platformName;
    private String osVersion;
    private String languageCode;
    private long appCleanInstallTime;


    public PlatformDetails(Context context) {
        this.context = context;
    }

    public long getAppCleanInstallTime() throws PackageManager.NameNotFoundException {
        // Zero doubles as the not-yet-read marker, so a stored value of 0 would be queried again;
        // a NameNotFoundException goes to the caller rather than being caught.
        if (appCleanInstallTime == 0) {
            appCleanInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        }
        return appCleanInstallTime;
    }

    public String getDeviceType() {
        return Build.MODEL;
    }

    public String getDeviceVersion() {
        return Build.PRODUCT;
    }

    public String getLanguage() {
        if (languageCode == null) {
            String lang = Locale.getDefault().getLanguage();

            // Set to empty first, so a language code shorter than two characters caches as "" and
            // is not recomputed; for example "fil" becomes "fi".
            languageCode = "";
            if (lang != null && lang.length() >= 2) {
                languageCode = lang.substring(0, 2).toLowerCase();
            }
        }
        return languageCode;
    }

    public String getManufacturer() {
        if (manufacturer == null) {
            String manufacturerStr = Build.MANUFACTURER;
            if (manufacturerStr == null || manufacturerStr.isEmpty())
                manufacturerStr = "unknown";
            // Lowercasing makes "Samsung" and "samsung" report the same value.
            manufacturer = manufacturerStr.toLowerCase();
        }
        return manufacturer;
    }

    public String getOsVersion() {
        if (osVersion == null) {
            osVersion = Integer.toString(Build.VERSION.SDK_INT);
        }
        return osVersion;
    }

    public String getPlatformName() {
        if (platformName == null)
            platformName = ANDROID_PLATFORM;
        return platformName;
    }

    public String getUTCOffsetMinutes() {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = new GregorianCalendar(tz, Locale.getDefault());
        Integer offset = cal.get(Calendar.ZONE_OFFSET);
        Integer dst = cal.get(Calendar.DST_OFFSET);
        // Holds whole minutes, not milliseconds: zone plus DST milliseconds divided by 60000, so
        // 19,800,000 ms for UTC+5:30 gives 330.
        Integer offsetInMillis = (offset + dst) / (60 * 1000);

        String tzStr;
        // Only positive offsets get "+"; zero and negative offsets take the else branch, so UTC
        // gives "-0" and UTC-5 gives "-300".
        if (offsetInMillis > 0)
            tzStr = "+";
        else {
            offsetInMillis *= -1;
            tzStr = "-";
        }

        tzStr += offsetInMillis;
        return tzStr;

    }
}
