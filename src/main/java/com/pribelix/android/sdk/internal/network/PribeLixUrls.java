/*
 * Declares one getter per server endpoint. Any implementation, ProductionUrls or another, supplies
 * the full URLs that the requests use.
 */
package com.pribelix.android.sdk.internal.network;

/**
 * The push SDK's server endpoints, from which {@link UrlBuilder} builds each request's URL.
 */
public interface PribeLixUrls {
    String getChangeTrackingIdUrl();

    String getConfigUrl();

    String getDeleteTagUrl();

    String getDeviceTokenRegistrationUrl();

    String getEventUrl();

    String getGeoConfigUrl();

    String getGeoContentUrl();

    String getGetTagUrl();

    String getInboxGetMessageUrl();

    String getInterstitialUrl();

    String getMdnABTestingUrl();

    String getSessionEndUrl();

    String getSessionStartUrl();

    String getSetTagUrl();
}
