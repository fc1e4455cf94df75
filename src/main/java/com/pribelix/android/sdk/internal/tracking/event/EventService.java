package com.pribelix.android.sdk.internal.tracking.event;

import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import org.json.JSONObject;

/**
 * Sends app events to the register-event endpoint. Every failure is logged and swallowed, so
 * callers never see an exception from here.
 */
public class EventService {

    private Settings settings;
    private HttpClient httpClient;
    private PayloadBuilder payloadBuilder;
    private UrlBuilder urlBuilder;


    public EventService(Settings settings, HttpClient httpClient, PayloadBuilder payloadBuilder, UrlBuilder urlBuilder) {
        this.settings = settings;
        this.httpClient = httpClient;
        this.payloadBuilder = payloadBuilder;
        this.urlBuilder = urlBuilder;
    }


    /**
     * Register an event, making sure the eventType is valid (not null, not empty).
     *
     * @param eventType eventType to register
     * @param eventLabel eventLabel to register
     */
    public void registerEvent(String eventType, String eventLabel)
    {
        // The phash is read from settings at call time, so a phash stored by trackNotificationOpen
        // is used by later events.
        registerEvent(eventType, eventLabel, settings.getPhash());
    }

    /**
     * Register an event with a given phash value, making sure the eventType is valid (not null, not empty).
     *
     * @param eventType eventType to register
     * @param eventLabel eventLabel to register
     * @param phash phash to use with the event
     */
    public void registerEvent(String eventType, String eventLabel, String phash) {
        // Only eventType is checked. A null or empty eventLabel is still sent.
        if (eventType != null && !eventType.isEmpty()) {
            JSONObject payload = payloadBuilder.constructRegisterEventPayload(eventType, eventLabel, phash);
            try {
                // The response handler is null, so the result of the POST is never reported back.
                httpClient.httpPostFormSubmit(urlBuilder.getRegisterEventUrl(settings.getAppKey()), payload, null);
            } catch (Exception e) {
                Logger.e("PribeLix: ###ERROR### - Exception generated while making HTTP call to Pribelix.");
            }
        } else {
            Logger.e("Cannot log an event with a null or empty eventType parameter. This will be ignored. " +
                    "eventType: " + eventType +
                    ", eventLabel: " + eventLabel);
        }
    }

}
