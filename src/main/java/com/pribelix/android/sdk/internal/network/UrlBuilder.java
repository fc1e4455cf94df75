/*
 * Composes endpoint URLs by taking a base from PribeLixUrls and appending path segments and query
 * parameters; several getters return the base unchanged. Every tracking id is escaped, with either
 * Uri.encode or URLEncoder in UTF-8, and interstitial ids are escaped too. App keys and the other
 * arguments are appended as given, so they must already be URL-safe.
 */
package com.pribelix.android.sdk.internal.network;

import android.location.Location;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Class used to build the URLs to be used for any external service call
 */
public class UrlBuilder {
    private PribeLixUrls pribeLixUrls;

    public UrlBuilder(PribeLixUrls pribeLixUrls) {
        this.pribeLixUrls = pribeLixUrls;
    }

    public String deleteTagUrl(String appKey, String trackingId) {
        return pribeLixUrls.getDeleteTagUrl() + "/" + appKey + "/tracking/" + Uri.encode(trackingId) + "/tag/*";
    }

    public String getChangeTrackingIdUrl() {
        return pribeLixUrls.getChangeTrackingIdUrl();
    }

    public String getConfigUrl() {
        return pribeLixUrls.getConfigUrl();
    }

    public String getDeviceTokenRegistrationUrl() {
        return pribeLixUrls.getDeviceTokenRegistrationUrl();
    }

    /**
     * URLEncoder turns a space into "+", whereas Uri.encode in other methods gives "%20". For
     * example, tracking id "a b" yields ".../a+b/geo" here but ".../tracking/a%20b" in setTagUrl.
     */
    public String getGeoContentUrl(String appkey, String trackingId) throws UnsupportedEncodingException {
        return pribeLixUrls.getGeoContentUrl() + "/" + appkey + "/" + URLEncoder.encode(trackingId, "UTF-8") + "/geo";
    }

    /**
     * For example, latitude 52.5, longitude 13.4, max 20 and accuracy 15.0 give
     * "...?latitude=52.5&longitude=13.4&max=20&acc=15.0".
     */
    public String getGeoFenceUrl(String appkey, String trackingId, Location location, int max) throws UnsupportedEncodingException {
        return pribeLixUrls.getGeoConfigUrl() + "/" + appkey + "/" + URLEncoder.encode(trackingId, "UTF-8") + "/geo/regions?latitude=" + Double.toString(location.getLatitude()) + "&longitude=" + Double.toString(location.getLongitude()) + "&max=" + Integer.toString(max) + "&acc=" + location.getAccuracy();
    }

    /**
     * Same base and prefix as the mailbox URL below, followed by "/messages/" and the numeric id.
     */
    public String getInboxGetMessageUrl(long messageId, String appkey, String trackingId) throws UnsupportedEncodingException {
        return pribeLixUrls.getInboxGetMessageUrl() + "/" + appkey + "/" + URLEncoder.encode(trackingId, "UTF-8") + "/rich/mailbox/messages/" + messageId;
    }

    public String getInboxGetMessageUrl(String appkey, String trackingId) throws UnsupportedEncodingException {
        return pribeLixUrls.getInboxGetMessageUrl() + "/" + appkey + "/" + URLEncoder.encode(trackingId, "UTF-8") + "/rich/mailbox";
    }

    public String getInterstitialUrl(String appkey, String trackingId, String interstitialId) {
        return pribeLixUrls.getInterstitialUrl() + "/" + appkey + "/" + Uri.encode(trackingId) + "/interstitial/" + Uri.encode(interstitialId);
    }

    public String getMdnABTestingUrl() {
        return pribeLixUrls.getMdnABTestingUrl();
    }

    /**
     * appkey is appended as a query value without encoding.
     */
    public String getRegisterEventUrl(String appkey) {
        return pribeLixUrls.getEventUrl() + "?app_key=" + appkey;
    }

    public String getSessionEndUrl() {
        return pribeLixUrls.getSessionEndUrl();
    }

    public String getSessionStartUrl() {
        return pribeLixUrls.getSessionStartUrl();
    }

    /**
     * key is appended as given, unlike the encoded tracking id.
     */
    public String getTagUrl(String appkey, String trackingId, String key) {
        return pribeLixUrls.getGetTagUrl() + "/" + appkey + "/tracking/" + Uri.encode(trackingId) + "/tag/" + key;
    }

    public String setTagUrl(String appKey, String trackingId) {
        return pribeLixUrls.getSetTagUrl() + "/" + appKey + "/tracking/" + Uri.encode(trackingId);
    }
}
