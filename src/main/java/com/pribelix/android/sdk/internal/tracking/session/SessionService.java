package com.pribelix.android.sdk.internal.tracking.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.pribelix.android.sdk.internal.content.interstitial.InterstitialService;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Tracks app sessions. Starts run one second late on the main thread, and ends report the duration
 * and a running average.
 */
public class SessionService {

    public static final String SESSION_STARTED_BROADCAST_NAME = "com.pribelix.android.sdk.SESSION_STARTED";
    public static final String TRACKING_ID_CHANGED_BROADCAST_NAME = "com.pribelix.android.sdk.TRACKING_ID_CHANGED";

    private Context context;

    private Settings settings;
    private InterstitialService interstitialService;
    private HttpClient httpClient;
    private PayloadBuilder payloadBuilder;
    private RemoteNotificationService remoteNotificationService;
    private UrlBuilder urlBuilder;

    private boolean sessionInProgress = false;
    private Date sessionStartDate;

    /**
     * Bound to the main looper, so onSessionStart always runs on the main thread, whichever thread
     * calls sessionStart.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single field so that removeCallbacks in sessionEnd can cancel the same Runnable
     * that sessionStart posted.
     */
    private Runnable startSessionRunnable = () -> onSessionStart();


    public SessionService(Context context,
                          Settings settings,
                          HttpClient httpClient,
                          InterstitialService interstitialService,
                          PayloadBuilder payloadBuilder,
                          RemoteNotificationService remoteNotificationService,
                          UrlBuilder urlBuilder) {
        this.context = context;
        this.settings = settings;
        this.httpClient = httpClient;
        this.interstitialService = interstitialService;
        this.payloadBuilder = payloadBuilder;
        this.remoteNotificationService = remoteNotificationService;
        this.urlBuilder = urlBuilder;
    }


    private void onSessionStart() {
        Logger.d("SESSION START");

        // display an app open interstitial
        // it's up to this method to decide if this should be displayed
        interstitialService.displayAppOpenInterstitialIfRequired();

        sessionStartDate = new Date();
        sessionInProgress = true;

        // send broadcast for session start
        Intent intent = new Intent(SESSION_STARTED_BROADCAST_NAME);
        context.sendBroadcast(intent);

        // Duration and average are sent as zero because no time has elapsed yet.
        JSONObject payload = payloadBuilder.constructSessionPayload(settings.getPhash(), 0, 0);
        try {
            httpClient.httpPostFormSubmit(urlBuilder.getSessionStartUrl(), payload, null);
        } catch (Exception e) {
            Logger.e("Session start exception caught", e);
        }
    }


    private void trackingIdWasChanged() {
        JSONObject payload = payloadBuilder.constructSessionPayload(settings.getPhash(), 0, 0);
        try {
            httpClient.httpPostFormSubmit(urlBuilder.getChangeTrackingIdUrl(), payload, null);
        } catch (Exception e) {
            Logger.e("PribeLix: Exception Caught", e);
        }

        // re-register the device token now we've set a tracking id
        String deviceToken = settings.getDeviceToken();
        // Only a non-empty stored token is registered again.
        if (deviceToken != null && !deviceToken.isEmpty()) {
            remoteNotificationService.registerDeviceToken(deviceToken, null);
        }

        // send broadcast to announce that the tracking id changed
        Intent intent = new Intent(TRACKING_ID_CHANGED_BROADCAST_NAME);
        // Settings already holds the new id at this point, so the extra carries the new id, not
        // the previous one.
        intent.putExtra("TRACKINGID", settings.getTrackingId());
        context.sendBroadcast(intent);

    }


    /**
     * Stays false during the one-second delay after sessionStart, until the posted start actually
     * runs.
     */
    public boolean isSessionInProgress() {
        return sessionInProgress;
    }


    public void sessionEnd() {
        // Ending before the delayed start has run cancels that start, so a session shorter than
        // one second is never reported.
        if (!sessionInProgress) {
            // make sure there isn't a start in progress
            handler.removeCallbacks(startSessionRunnable);
            Logger.w("Not ending session because there is no session in progress");
            return;
        }

        Logger.d("SESSION END");
        Date endDate = new Date();
        Date startDate;

        // Cleared before the network call, so a failed POST still ends the session locally.
        sessionInProgress = false;
        startDate = sessionStartDate;
        long durationMS = endDate.getTime() - startDate.getTime();
        // Whole seconds, truncated: 1999 ms becomes 1.
        int durationSeconds = (int)TimeUnit.SECONDS.convert(durationMS, TimeUnit.MILLISECONDS);
        int sessionCount = settings.incrementAndGetSessionCount();
        int totalSessionLength = settings.incrementAndGetTotalSessionLength(durationSeconds);
        // Rounded up: a total of 10 s over 3 sessions gives 3.33, which is sent as 4.
        int averageSessionLength = (int)Math.ceil((float)totalSessionLength / (float)sessionCount);
        JSONObject payload = payloadBuilder.constructSessionPayload(settings.getPhash(), durationSeconds, averageSessionLength);
        try {
            httpClient.httpPostFormSubmit(urlBuilder.getSessionEndUrl(), payload, null);
            // Runs only if the POST did not throw. The session count and total length above are
            // already stored either way.
            settings.updateSettingsForSessionEnd();
        } catch (Exception e) {
            Logger.e("Session end exception caught", e);
        }
    }


    public void sessionStart() {
        // introduce a 1 second delay before starting a session
        handler.postDelayed(startSessionRunnable, 1000);
    }


    public void setTrackingId(String mTrackingId) {
        // if mTrackingId is null, empty or equal to the current tracking id there is no point going any further.
        if (mTrackingId == null || mTrackingId.isEmpty() || mTrackingId.equals(settings.getTrackingId())) {
            return;
        }

        // Read before the overwrite below, because it decides whether a change is reported.
        String prevTrackingId = settings.getTrackingId();
        settings.setTrackingId(mTrackingId);

        // reset the date bookmark for inbox sync, we need to sync inbox for new user immediately...
        settings.setInboxSyncDate(new Date(0));

        // only report a change if there was a previous tracking id
        if (prevTrackingId.length() > 0) {
            settings.setPreviousTrackingId(prevTrackingId);
            trackingIdWasChanged();
        }
    }


    /**
     * Marks that a push message was opened and, if the intent carries the extra "p", stores it as the phash.
     */
    public void trackNotificationOpen(Intent intent) {
        // mark-out that user opened push message

        settings.setPushMessageOpened(true);

        // Extras should be in this piece of information. Make sure that they exist.
        Bundle b = intent.getExtras();
        // The push-opened flag above is set even when the intent has no extras or no phash.
        if (b == null) {
            Logger.d("trackNotificationOpen: No extras found on the intent. Ignoring this intent.");
            return;
        }

        Logger.d("trackNotificationOpen: received intent: " + intent.toUri(Intent.URI_INTENT_SCHEME));

        // read phash out of the extras and set it.
        String phash = b.getString("p");
        // The phash is read from extra "p". If it is absent, the stored phash is left unchanged.
        if (phash == null) {
            Logger.d("trackNotificationOpen: No phash was found in the intent extras. Ignoring this intent.");
            return;
        }
        Logger.i("trackNotificationOpen: found phash in notification intent: " + phash);
        settings.setPhash(phash);
    }

}
