/*
 * Reads device, OS, screen and network facts from Build, the resource configuration, and the
 * telephony and connectivity services fetched once in the constructor. The operator and network
 * getters return fixed fallbacks such as NO_OPERATOR or Unknown in place of missing values, so
 * callers can send them as they are. getNetworkType combines the active connection with the
 * cellular data type, checking READ_PHONE_STATE where needed, and turns the raw telephony constant
 * into a label through toNetworkTypeName.
 */
package com.landevan.locpush;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

class DeviceInfo {
    private final Context context;
    private final TelephonyManager telephonyManager;
    private final ConnectivityManager connectivityManager;

    DeviceInfo(Context context) {
        this.context = context;

        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    @SuppressLint("HardwareIds")
    String getSerial() {
        return Build.SERIAL;
    }

    /**
     * Masks the size bits out of screenLayout and compares them with LARGE; for example an XLARGE
     * screen passes the check and yields 2, while NORMAL or SMALL yields 1.
     */
    int getScreenSizeCategory() {
        Configuration configuration = context.getResources().getConfiguration();

        int screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return 2; // Tablet
        }

        return 1; // Other
    }

    String getNetworkOperatorName() {
        // Falls back to NO_OPERATOR only when the service returns null; an empty name is passed
        // through unchanged.
        if (telephonyManager.getNetworkOperatorName() != null) {
            return telephonyManager.getNetworkOperatorName();
        }
        return "NO_OPERATOR";
    }

    String getNetworkType() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active connection maps to -1, which matches no case and ends in Unknown, as do
        // connection types other than Wi-Fi and mobile.
        int type = info != null ? info.getType() : -1;
        int network;

        switch (type) {
            case ConnectivityManager.TYPE_WIFI: {
                return "WIFI";
            }
            case ConnectivityManager.TYPE_MOBILE: {
                // From Nougat on, reading the data network type requires READ_PHONE_STATE
                if (isAtLeastNougat()) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        network = telephonyManager.getDataNetworkType();
                    } else {
                        return "Unknown";
                    }
                } else {
                    network = telephonyManager.getNetworkType();
                }
                return toNetworkTypeName(network);
            }
        }
        return "Unknown";
    }

    /**
     * Collapses telephony network constants into coarse labels; several distinct technologies
     * share one label, and any constant not listed, including unknown or newer types, becomes
     * Unknown.
     */
    private String toNetworkTypeName(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "GPRS";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "EDGE";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "3G+/HSPA";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G/LTE";
            default:
                return "Unknown";
        }
    }

    String getSimOperator() {
        // getSimOperator gives the numeric MCC+MNC string; an empty result is replaced by
        // NO_OPERATOR so callers always get a non-empty value.
        if (!telephonyManager.getSimOperator().equals("")) {
            return telephonyManager.getSimOperator(); //Numeric Format
        }
        return "NO_OPERATOR";
    }

    String getUserAgent() {
        // Produces, for example, Android 10; Brand; Model, with the release, brand and model all
        // taken from Build.
        return "Android " + Build.VERSION.RELEASE + "; " + getBrand() + "; " + getModel();
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    boolean supportsJobScheduler() {
        return true;
    }
}
