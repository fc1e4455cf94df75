/*
 * Builds every endpoint by appending a fixed path to BASE_URL, so changing that one constant moves
 * all requests. Several getters resolve to the same URL. Config returns BASE_URL itself, the geo
 * config and geo content getters share one path, and the get, set and delete tag getters share
 * another.
 */
package com.pribelix.android.sdk.internal.network;

/**
 * The endpoints the SDK uses unless PribeLixImpl.setPribeLixUrls names others: the push server's
 * API under BASE_URL, which points at the stand-in server on this machine.
 */
public class ProductionUrls implements PribeLixUrls {
    /**
     * Every getter below concatenates onto this value and each path begins with a slash, so a
     * trailing slash here would double the separator in every URL.
     */
    public static final String BASE_URL = "http://127.0.0.1:8089/pribelix";

    @Override
    public String getChangeTrackingIdUrl() {
        return BASE_URL + "/tracking/change";
    }

    @Override
    public String getConfigUrl() {
        return BASE_URL;
    }

    @Override
    public String getDeleteTagUrl() {
        return BASE_URL + "/tags";
    }

    @Override
    public String getDeviceTokenRegistrationUrl() {
        return BASE_URL + "/device/register";
    }

    @Override
    public String getEventUrl() {
        return BASE_URL + "/events";
    }

    @Override
    public String getGeoConfigUrl() {
        return BASE_URL + "/geo";
    }

    @Override
    public String getGeoContentUrl() {
        return BASE_URL + "/geo";
    }

    @Override
    public String getGetTagUrl() {
        return BASE_URL + "/tags";
    }

    @Override
    public String getInboxGetMessageUrl() {
        return BASE_URL + "/inbox";
    }

    @Override
    public String getInterstitialUrl() {
        return BASE_URL + "/content";
    }

    @Override
    public String getMdnABTestingUrl() {
        return BASE_URL + "/splittest";
    }

    @Override
    public String getSessionEndUrl() {
        return BASE_URL + "/session/end";
    }

    @Override
    public String getSessionStartUrl() {
        return BASE_URL + "/session/start";
    }

    @Override
    public String getSetTagUrl() {
        return BASE_URL + "/tags";
    }
}
