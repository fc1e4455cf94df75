/*
 * Schedules, cancels and clears local notifications through WorkManager and NotificationManager,
 * and asks a remote endpoint which notification text variant to show. Scheduling enqueues a work
 * request built by LocalNotificationWorker and returns an id wrapping that request's UUID, which
 * is the handle cancelScheduledLocalNotification later needs. The split-test call builds a JSON
 * request from the text, the campaign token and two values held by Settings, then posts it. Every
 * callback path of that request ends in the handler's onSuccess, and when the server's answer is
 * unusable the original text is returned instead.
 */
package com.pribelix.android.sdk.internal.notification.local;

import android.app.Activity;
import android.app.NotificationManager;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.pribelix.android.sdk.LocalNotificationId;
import com.pribelix.android.sdk.LocalNotificationMetadataBundle;
import com.pribelix.android.sdk.SplitTestReturnObject;
import com.pribelix.android.sdk.callbacks.SplitTestResponseHandler;
import com.pribelix.android.sdk.internal.jobs.LocalNotificationWorker;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.HttpResponseHandler;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotificationService {
    private Settings settings;
    private HttpClient httpClient;
    private WorkManager workManager;
    private NotificationManager notificationManager;
    private UrlBuilder urlBuilder;

    /**
     * Field names sent in the split-test request body.
     */
    public final static String KEY_SPLIT_TEST_REQUEST_CAMPAIGN_TOKEN = "campaigntoken";
    public final static String KEY_SPLIT_TEST_REQUEST_TRACKING_ID = "trackingid";
    public final static String KEY_SPLIT_TEST_REQUEST_PHASH = "phash";
    public final static String KEY_SPLIT_TEST_REQUEST_PUSH_TEXT = "pushtext";
    public final static String KEY_SPLIT_TEST_REQUEST_RESPONSE_TYPE = "responsetype";

    /**
     * Field names read from the split-test response; each must be present, or parsing fails and
     * the default text is used.
     */
    public final static String KEY_SPLIT_TEST_RESPONSE_PHASH = "phash";
    public final static String KEY_SPLIT_TEST_RESPONSE_MESSAGE_TEXT = "messagetext";
    public final static String KEY_SPLIT_TEST_RESPONSE_MESSAGE_CONTENT = "messagecontent";

    public LocalNotificationService(Settings settings, HttpClient httpClient, WorkManager workManager, NotificationManager notificationManager, UrlBuilder urlBuilder) {
        this.settings = settings;
        this.httpClient = httpClient;
        this.workManager = workManager;
        this.notificationManager = notificationManager;
        this.urlBuilder = urlBuilder;
    }

    public void cancelAllScheduledNotifications() {
        // Cancels only work tagged with this exact string, so it must match the tag that the
        // scheduled requests carry.
        workManager.cancelAllWorkByTag("com.pribelix.sdk.LOCAL_NOTIFICATION_WORKER_TAG");
    }

    public void cancelScheduledLocalNotification(LocalNotificationId id) {
        // Precondition: the id must come from scheduleLocalNotification, since any other
        // LocalNotificationId implementation makes this cast throw ClassCastException.
        LocalNotificationIdImpl idImpl = (LocalNotificationIdImpl) id;
        workManager.cancelWorkById(idImpl.getUuid());
    }

    public void clearAllDeliveredNotifications() {
        if (null != notificationManager) {
            // Removes every notification this app has posted and is still showing, including ones
            // not created by this service.
            notificationManager.cancelAll();
        } else {
            Logger.e("Could not clear delivered notifications because the NotificationManager was null!");
        }

    }

    /**
     * @param title Title for local notification
     * @param body Body for local notification
     * @param delay Time in the future to show local notification in milliseconds
     * @param metadataBundle Any extra metadata that should be included with this notification.
     * @param activityToLaunch <code>Activity</code> to launch when the local notification is opened
     */
    public LocalNotificationIdImpl scheduleLocalNotification(String title, String body, long delay, LocalNotificationMetadataBundle metadataBundle, Class<? extends Activity> activityToLaunch) {
        // A delay of zero is accepted; only negative delays are rejected.
        if (delay < 0) {
            throw new IllegalArgumentException("Cannot schedule a local notification in the past - delayMs was: " + delay);
        }

        WorkRequest request = LocalNotificationWorker.buildRequest(title, body, delay, metadataBundle, activityToLaunch);
        workManager.enqueue(request);

        // The request's UUID is the only handle kept, and cancelWorkById uses it to cancel this
        // one request.
        return new LocalNotificationIdImpl(request.getId());
    }

    public void splitTestNotification(final String notificationText, final String campaignToken, final SplitTestResponseHandler responseHandler) {
        Logger.d("PribeLix: SplitTestNotification Send");
        JSONObject jsonData;
        try
        {
            // URLEncoder turns spaces into "+", and the replacement turns those into "%20". A
            // literal plus in the text is already encoded as "%2B", so only spaces change: "Hi
            // there!" becomes "Hi%20there%21".
            String encodedMessage = URLEncoder.encode(notificationText, "UTF-8");
            encodedMessage = encodedMessage.replace("+", "%20");

            jsonData = new JSONObject();
            jsonData.put(KEY_SPLIT_TEST_REQUEST_PUSH_TEXT, encodedMessage);
            jsonData.put(KEY_SPLIT_TEST_REQUEST_CAMPAIGN_TOKEN, campaignToken);
            jsonData.put(KEY_SPLIT_TEST_REQUEST_RESPONSE_TYPE, "json");
            jsonData.put(KEY_SPLIT_TEST_REQUEST_PHASH, settings.getPhash());
            jsonData.put(KEY_SPLIT_TEST_REQUEST_TRACKING_ID, settings.getTrackingId());
            Logger.v("PribeLix: SplitTestNotification content: " + jsonData.toString());
        }
        catch (UnsupportedEncodingException ex)
        {
            // Both early returns leave the handler uncalled, since nothing was sent.
            Logger.e("PribeLix: UnsupportedEncodingException Exception in SplitTestNotification.");
            return;
        }
        catch (JSONException ex)
        {
            Logger.e("PribeLix: JSONException in SplitTestNotification.");
            return;
        }

        try
        {
            httpClient.httpPost(urlBuilder.getMdnABTestingUrl(), jsonData, new HttpResponseHandler() {
                @Override
                public void onResponse(String responseBody, int statusCode) {
                    // Status 204 means this tracking id gets no notification, which is signalled
                    // by onSuccess with null rather than with the default text.
                    if (statusCode == 204)
                    {
                        Logger.d("Tracking id " + settings.getTrackingId() + " was filtered out from seeing a local notification.");
                        responseHandler.onSuccess(null);
                    }
                    else
                    {
                        Logger.d("Received local notification split data: " + responseBody);

                        try {
                            JSONObject json = new JSONObject(responseBody);

                            // getString throws JSONException when any of the three keys is
                            // missing, which routes to the default message below.
                            SplitTestReturnObject splitTestReturnObject = new SplitTestReturnObject(
                                    json.getString(KEY_SPLIT_TEST_RESPONSE_PHASH),
                                    json.getString(KEY_SPLIT_TEST_RESPONSE_MESSAGE_TEXT),
                                    json.getString(KEY_SPLIT_TEST_RESPONSE_MESSAGE_CONTENT)
                            );

                            responseHandler.onSuccess(splitTestReturnObject);
                        }
                        catch (JSONException ex)
                        {
                            Logger.e("PribeLix: SplitTestNotification JSON parsing error", ex);
                            showDefaultMessage();
                        }

                    }

                }

                @Override
                public void onError(String responseBody, int statusCode) {
                    Logger.w("PribeLix: SplitTestNotification error code " + statusCode + ", content: " + responseBody);
                    showDefaultMessage();
                }

                @Override
                public void onFailure(IOException e) {
                    Logger.w("PribeLix: SplitTestNotification failure " + e);
                    showDefaultMessage();
                }

                // Fallback result: no phash, and the original unencoded text used as both message
                // text and content.
                private void showDefaultMessage()
                {
                    SplitTestReturnObject splitTestReturnObject = new SplitTestReturnObject(
                            null,
                            notificationText,
                            notificationText
                    );
                    responseHandler.onSuccess(splitTestReturnObject);
                }
            });
        }
        catch (Exception ex)
        {
            // Only logged; the handler gets no callback if the post could not be started.
            Logger.e("PribeLix: Exception generated while making SplitTestNotification call to Pribelix:" + ex);
        }

    }
}
