/*
 * Handles a new campaign message: if the app is in the foreground, the event tracker restarts its
 * session with the campaign id and mapped message source right away; otherwise both values are
 * saved in preferences for later use.
 */
package com.landevan.locpush;

class CampaignStateHandler {
    private final PreferencesRepository preferences;
    private final ForegroundTracker lifecycle;
    private final EventTracker messageHandler;

    CampaignStateHandler(PreferencesRepository preferences, ForegroundTracker lifecycle, EventTracker messageHandler) {
        this.preferences = preferences;
        this.lifecycle = lifecycle;
        this.messageHandler = messageHandler;
    }

    void process(Specifications specifications) {
        int campaignId = specifications.getCampaignId();
        int type = specifications.getMessageType();
        // The raw message type is turned into a source value by the event tracker before either
        // path uses it.
        int source = messageHandler.mapStatus(type);

        if (lifecycle.isInForeground()) {
            messageHandler.restartSession(campaignId, source);
        } else {
            preferences.setCampaignId(campaignId);
            preferences.setMessageSource(source);
        }
    }
}
