/*
 * Sends tag operations for the current user to the server. Single and batch tag writes are POSTed
 * with payloads from PayloadBuilder. All tags are removed with one DELETE, and one tag's value is
 * fetched with a GET whose JSON reply goes to a caller-supplied handler. Every URL is built from
 * the app key and tracking id read from Settings at call time, so a tracking id change affects the
 * next call. Exceptions from the HTTP calls are caught and logged rather than reported to callers.
 */
package com.pribelix.android.sdk.internal.tracking.tag;

import android.net.Uri;

import com.pribelix.android.sdk.callbacks.GetTagResponseHandler;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.HttpResponseHandler;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;
import com.pribelix.android.sdk.tracking.tag.TagType;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TagService {

    private Settings settings;
    private HttpClient httpClient;
    private PayloadBuilder payloadBuilder;
    private UrlBuilder urlBuilder;


    /**
     * UrlBuilder comes before PayloadBuilder in this constructor, and TagService_Factory passes
     * its arguments in that order.
     */
    public TagService(Settings settings, HttpClient httpClient, UrlBuilder urlBuilder, PayloadBuilder payloadBuilder) {
        this.settings = settings;
        this.httpClient = httpClient;
        this.urlBuilder = urlBuilder;
        this.payloadBuilder = payloadBuilder;
    }


    /**
     * All tags go in one POST to the same tag URL that setTagValue uses. The list is handed to
     * PayloadBuilder together with the stored phash, without any check on its entries.
     */
    public void batchSetTag(List<JSONObject> tags) {
        JSONObject payload = payloadBuilder.constructBatchSetTagPayload(tags, settings.getPhash());
        try {
            // The URL is built inside the try block, so a failure from UrlBuilder or Settings is
            // logged in the same way as an HTTP failure.
            String tagUrl = urlBuilder.setTagUrl(settings.getAppKey(), settings.getTrackingId());
            httpClient.httpPost(tagUrl, payload, null);
        } catch (Exception e) {
            Logger.e("PribeLix: ###ERROR### - Exception generated while making HTTP call to Pribelix.");
        }
    }


    public void deleteTagAll() {
        Logger.d("PribeLix: " + "Get " + "deleteAllTags");
        try {
            String deleteTagUrl = urlBuilder.deleteTagUrl(settings.getAppKey(), settings.getTrackingId());
            Logger.v("PribeLix: " + "deleteAllTags" + " URL " + deleteTagUrl);
            // A null response handler is passed, so this method never sees whether the server
            // accepted the delete.
            httpClient.httpDelete(deleteTagUrl, null);
        } catch (Exception e2) {
            Logger.e("PribeLix: " + "Exception generated while making " + "deleteAllTags" + " call to Pribelix.");
        }
    }


    /**
     * The tag name is percent-encoded because it becomes part of the URL path or query; for
     * example "my tag" is sent as "my%20tag". The handler's onSuccess is the only callback it
     * receives. On a transport failure, an error status or a malformed reply, the result is only
     * logged and the caller hears nothing.
     */
    public void getTagValue(String tagName, final GetTagResponseHandler getTagResponseHandler) {
        Logger.d("PribeLix: " + "Get " + "TagValue");
        try {
            String encodedTagName = Uri.encode(tagName);
            String getTagUrl = urlBuilder.getTagUrl(settings.getAppKey(), settings.getTrackingId(), encodedTagName);

            httpClient.httpGet(getTagUrl, new HttpResponseHandler() {
                @Override
                public void onResponse(String responseBody, int statusCode) {
                    try {
                        JSONObject json = new JSONObject(responseBody);
                        // The reply must be a JSON object with a "value" key. If the body fails to
                        // parse or the key is missing, a JSONException is thrown and logged below,
                        // and onSuccess is not called.
                        getTagResponseHandler.onSuccess(json.getString("value"));
                    } catch (JSONException e) {
                        Logger.e("PribeLix: " + "Get " + "TagValue" + " json error: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(IOException ioException) {
                    Logger.e("PribeLix: " + "Get " + "TagValue" + " failure: " + ioException.getMessage());
                }

                @Override
                public void onError(String responseBody, int statusCode) {
                    // The status code and body are logged for diagnosis, but getTagResponseHandler
                    // is not notified.
                    Logger.e("PribeLix: " + "Get " + "TagValue" + " error code: " + statusCode + ", response: " + responseBody);
                }
            });

        } catch (Exception e2) {
            Logger.e("PribeLix: " + "Exception generated while making " + "Get " + "TagValue" + " call to Pribelix.");
        }
    }
    


    /**
     * A null or empty tag name is rejected before any payload is built, and all three arguments
     * are logged so the caller can be traced. tagType is converted with toString() and sent as the
     * type string alongside the stored phash.
     */
    public void setTagValue(String tagName, String tagValue, TagType tagType) {
        if (tagName != null && !tagName.isEmpty()) {
            JSONObject payload = payloadBuilder.constructSetTagPayload(tagName, tagValue, tagType.toString(), settings.getPhash());
            try {
                httpClient.httpPost(urlBuilder.setTagUrl(settings.getAppKey(), settings.getTrackingId()), payload, null);
            } catch (Exception e) {
                Logger.e("PribeLix: ###ERROR### - Exception generated while making HTTP call to Pribelix.");
            }
        } else {
            Logger.e("Cannot set tag with null or empty tag name. This will be ignored. " +
                    "tagName: " + tagName +
                    ", tagValue: " + tagValue +
                    ", tagType: " + tagType);
        }
    }

}
