/*
 * Registers the device token with a remote endpoint, together with the current notification
 * settings, and unregisters it. Settings holds the stored token, and NotificationCentre supplies
 * the current settings plus a saved snapshot, which this class writes after each successful
 * registration. A registration builds a payload with PayloadBuilder and posts it through
 * HttpClient to the URL from UrlBuilder. Only a response delivered to onResponse saves the sent
 * settings, so after an error or failure the saved snapshot still differs and the next change
 * check registers again.
 */
package com.pribelix.android.sdk.internal.notification;

import com.pribelix.android.sdk.callbacks.RegisterDeviceTokenResponseHandler;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.HttpResponseHandler;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.io.IOException;

import org.json.JSONObject;

public class RemoteNotificationService {

    private Settings settings;
    private HttpClient httpClient;
    private UrlBuilder urlBuilder;
    private PayloadBuilder payloadBuilder;
    private NotificationCentre notificationCentre;

    public RemoteNotificationService(Settings settings, HttpClient httpClient, UrlBuilder urlBuilder, PayloadBuilder payloadBuilder, NotificationCentre notificationCentre) {
        this.settings = settings;
        this.httpClient = httpClient;
        this.urlBuilder = urlBuilder;
        this.payloadBuilder = payloadBuilder;
        this.notificationCentre = notificationCentre;
    }

    public boolean didNotificationSettingsChange() {
        // True when the current snapshot differs from the saved one in any of its three fields; a
        // null saved snapshot counts as changed, because equals returns false for null.
        return !notificationCentre.getNotificationSettings().equals(notificationCentre.getSavedNotificationSettings());
    }

    public void registerDeviceIfNotificationSettingsHaveChanged(RegisterDeviceTokenResponseHandler responseHandler) {
        NotificationSettings notificationSettings = notificationCentre.getNotificationSettings();
        NotificationSettings savedNotificationSettings = notificationCentre.getSavedNotificationSettings();

        String deviceToken = settings.getDeviceToken();

        // With no stored token there is nothing to register, yet the handler is still told true so
        // callers proceed as if done.
        if (deviceToken == null || deviceToken.length() == 0) {
            Logger.w("No device token found. Skipping device registration.");
            if (responseHandler != null) {
                responseHandler.registrationComplete(true);
            }
        } else if (notificationSettings.equals(savedNotificationSettings)) {
            Logger.i("Notification settings unchanged. No further work required.");
            if (responseHandler != null) {
                responseHandler.registrationComplete(true);
            }
        } else {
            Logger.i("Notification settings have changed - registering new settings.");
            // Sends the snapshot read above, so that exact snapshot is what gets saved on success.
            registerDeviceToken(deviceToken, notificationSettings, responseHandler);
        }
    }

    /**
     * Uses the current settings from NotificationCentre, whether or not they changed.
     */
    public void registerDeviceToken(String deviceToken, RegisterDeviceTokenResponseHandler responseHandler) {
        registerDeviceToken(deviceToken, notificationCentre.getNotificationSettings(), responseHandler);
    }

    public void registerDeviceToken(String deviceToken, final NotificationSettings notificationSettings, final RegisterDeviceTokenResponseHandler responseHandler) {
        // Stores the token before the request, so it stays stored even when the registration
        // fails.
        settings.setDeviceToken(deviceToken);
        JSONObject postPayload = payloadBuilder.constructRegisterDevicePayload(deviceToken, notificationSettings);

        try {
            httpClient.httpPost(urlBuilder.getDeviceTokenRegistrationUrl(), postPayload, new HttpResponseHandler() {
                @Override
                public void onResponse(String responseBody, int statusCode) {
                    // Saving only here, on a response, keeps the saved snapshot equal to the last
                    // one the server accepted.
                    notificationCentre.saveNotificationSettings(notificationSettings);
                    if (responseHandler != null) {
                        responseHandler.registrationComplete(true);
                    }
                }

                @Override
                public void onError(String responseBody, int statusCode) {
                    Logger.e("Device token registration encountered error code " + statusCode + " with response data: " + responseBody);
                    if (responseHandler != null) {
                        responseHandler.registrationComplete(false);
                    }
                }

                @Override
                public void onFailure(IOException e) {
                    Logger.e("Device token registration failed with exception: " + e.toString());
                    if (responseHandler != null) {
                        responseHandler.registrationComplete(false);
                    }
                }
            });
        } catch (Exception ex) {
            // An exception thrown while starting the post is only logged, and the handler is not
            // called in that case.
            Logger.e("Failed to register device. Exception Caught", ex);
        }
    }

    public void unregisterUser(String deviceToken) {
        // A null argument falls back to the stored token, and the chosen token is then written
        // back to settings.
        if (deviceToken == null) {
            deviceToken = settings.getDeviceToken();
        }
        settings.setDeviceToken(deviceToken);
        JSONObject postPayload = payloadBuilder.constructUnregisterDevicePayload(deviceToken);

        try {
            // No response handler is passed, so the result of the unregister request is not
            // reported to any caller.
            httpClient.httpPost(urlBuilder.getDeviceTokenRegistrationUrl(), postPayload, null);
        } catch (Exception ex) {
            Logger.e("Failed to unregister device. Exception Caught", ex);
        }
    }
}
