/*
 * Holds what the app passes once to PribeLix.init: an app key fixed at construction, plus
 * optional, mutable fields for notification appearance.
 */
package com.pribelix.android.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * What the app hands the SDK at {@link PribeLix#init}: its app key and how notifications look and
 * open. Unset icons and colours are -1 or 0, unset names null.
 */
public class Options {
    public final String appKey;
    public int notificationSmallIcon;
    /**
     * These two use -1 for unset, while the other int fields are left at 0.
     */
    public int notificationSmallIconAPI19 = -1;
    public int notificationLargeAppIcon;
    public int notificationColor = -1;
    public String notificationChannelId;
    public String trackingId;
    public Intent appOpenInterstitialIntent;
    public Class<? extends Activity> notificationActivity;

    public Options(String appKey) {
        this.appKey = appKey;
    }
}
