/*
 * Records analytics events in a local event store and uploads them to the API client on a
 * repeating one-minute task. Foreground and background callbacks registered in the constructor
 * drive session open and close tracking. A UUID listener starts the upload loop. Session state and
 * its timestamp persist in preferences, so a new open first closes a session left open, and a
 * close with no open before it first inserts an open. Store inserts run on the executor, and most
 * track methods first check a feature gate. Message events skip the store and go straight to the
 * API client.
 */
package com.landevan.locpush;

import com.landevan.locpush.model.Event;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class EventTracker {

    /**
     * Set once scheduleUploads has started the repeating task and never cleared, so the task
     * starts at most once per instance.
     */
    private boolean scheduled = false;
    /**
     * True while an upload request is outstanding; both callbacks clear it so a later tick can try
     * again.
     */
    private boolean uploading = false;

    private final Executor executor;
    private final RequestFactory requestFactory;
    private final PreferencesRepository preferences;
    private final InboxApiClient apiClient;
    private final EventDatabaseHelper eventStore;
    private final Scheduler sessionManager;
    private final AssetsPropertiesRepository featureGate;
    private final DeviceInfo deviceInfo;
    private final AppInfoProvider appInfo;

    EventTracker(
            Executor executor,
            ForegroundTracker foregroundTracker,
            RequestFactory requestFactory,
            PreferencesRepository preferences,
            InboxApiClient apiClient,
            EventDatabaseHelper eventStore,
            Scheduler sessionManager,
            UuidManager coreManager,
            AssetsPropertiesRepository featureGate,
            DeviceInfo deviceInfo,
            AppInfoProvider appInfo
    ) {
        this.executor = executor;
        this.requestFactory = requestFactory;
        this.preferences = preferences;
        this.apiClient = apiClient;
        this.eventStore = eventStore;
        this.sessionManager = sessionManager;
        this.featureGate = featureGate;
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;

        // Any UUID change starts the upload loop; the new value is not used here because
        // uploadPendingEvents reads the UUID from preferences.
        coreManager.addUuidListener(this::onUuidChanged);

        foregroundTracker.addListener(new ForegroundTracker.ForegroundListener() {
            @Override
            public void onForeground() {
                trackSessionOpen();
                sendMetadata();
            }

            @Override
            public void onBackground() {
                trackSessionClose();
                sessionManager.schedule(100, 0);
            }
        });
    }

    private void queueTagEvent(Event tagEvent) {
        eventStore.insertEvent(tagEvent);
    }

    /**
     * Maps status 0 and 2 to 1, and 1 to 2; any other value, such as -1 or 3, maps to 0.
     */
    int mapStatus(int status) {
        switch (status) {
            case 0:
            case 2:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    private void onUuidChanged(String uuid) {
        scheduleUploads();
    }

    private void queueDelayedSessionOpen(Event eventDelayedSession) {
        eventStore.insertEvent(eventDelayedSession);
    }

    private void queueScreenEvent(Event queueScreenEvent) {
        eventStore.insertEvent(queueScreenEvent);
    }

    private void queueSessionClose(Event eventSessionClose) {
        eventStore.insertEvent(eventSessionClose);
    }

    private void queueSessionOpen(Event eventSessionOpen) {
        eventStore.insertEvent(eventSessionOpen);
    }

    void trackSessionOpen() {

        if (!featureGate.isAnalyticsAllowed()) {
            return;
        }

        // A stored open state means the previous session was never closed, so a close stamped just
        // after it is queued before the new session begins; it still carries the old session id
        // because the new id is stored afterwards.
        if (preferences.getSessionState() == Event.Type.TYPE_SESSION_OPEN.getValue()) {
            closeStaleSession();
        }

        // The new id must be in preferences before createSessionOpenEvent runs, because the
        // factory reads the session id from there.
        String sessionId = UUID.randomUUID().toString();
        preferences.setSessionId(sessionId);

        final Event eventOpen = requestFactory.createSessionOpenEvent();
        Logger.debug("Analytics", eventOpen.toString());
        // The insert runs later on the executor, but the session state below is written at once on
        // the calling thread, using the event's own time.
        executor.execute(() -> queueSessionOpen(eventOpen));

        // Recording the state and time lets the next open or close detect a missing counterpart
        // and backdate its synthetic event.
        preferences.setSessionState(Event.Type.TYPE_SESSION_OPEN.getValue());
        preferences.setSessionStateTimestamp(eventOpen.getTime());
    }

    private void trackDelayedSessionOpen() {

        if (!featureGate.isAnalyticsAllowed()) {
            return;
        }

        String sessionId = UUID.randomUUID().toString();
        preferences.setSessionId(sessionId);

        final Event eventDelayedSession = requestFactory.createSessionOpenEvent();
        // The factory already stamps opens one unit before now, so this moves it two units back;
        // with a current timestamp of 1000 the open gets 998 and the close created right after
        // gets 1000, keeping the open first.
        eventDelayedSession.setTime(eventDelayedSession.getTime() - 1);
        Logger.debug("Analytics", eventDelayedSession.toString());
        // Session state is not updated here; trackSessionClose overwrites it with the close state
        // straight after.
        executor.execute(() -> queueDelayedSessionOpen(eventDelayedSession));
    }

    private void sendMetadata() {
        // Metadata is only sent once the device has a UUID.
        if (preferences.getDeviceUuid() == null) {
            return;
        }
        // After setDeviceOnline succeeds, the current OS, app, library, model and brand values are
        // cached in preferences; on error nothing is stored and the old values stay.
        apiClient.setDeviceOnline(new Completable() {
            @Override
            public void onComplete() {
                Integer osVersion = deviceInfo.getSdkVersion();
                String applicationVersion = appInfo.getAppVersion();
                String libraryVersion = appInfo.getLibraryVersion();
                String deviceModel = deviceInfo.getModel();
                String deviceManufacturer = deviceInfo.getBrand();
                preferences.setApplicationVersion(applicationVersion);
                preferences.setOsVersion(osVersion);
                preferences.setLibraryVersion(libraryVersion);
                preferences.setDeviceModel(deviceModel);
                preferences.setDeviceManufacturer(deviceManufacturer);
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    void trackSessionClose() {

        if (!featureGate.isAnalyticsAllowed()) {
            return;
        }

        // A stored close state means the app went to the background without an open, so a
        // synthetic open with a fresh session id is queued first; the close created next then
        // carries that same new id.
        if (preferences.getSessionState() == Event.Type.TYPE_SESSION_CLOSE.getValue()) {
            trackDelayedSessionOpen();
        }

        final Event eventClose = requestFactory.createSessionCloseEvent();
        Logger.debug("Analytics", eventClose.toString());
        executor.execute(() -> queueSessionClose(eventClose));

        // Campaign and message source are reset once the close event has captured them, so the
        // next session does not inherit them; -1 is the value RequestFactory turns into a null
        // campaign.
        preferences.setCampaignId(-1);
        preferences.setMessageSource(0);

        preferences.setSessionState(Event.Type.TYPE_SESSION_CLOSE.getValue());
        preferences.setSessionStateTimestamp(eventClose.getTime());
    }

    void uploadPendingEvents() {
        if (!featureGate.isAnalyticsAllowed()) {
            return;
        }

        // Prevents overlapping uploads when a timer tick arrives while the previous request is
        // still pending.
        if (uploading) {
            Logger.debug("Analytics", "is already uploading");
            return;
        }

        String uuid = preferences.getDeviceUuid();
        if (uuid == null) {
            return;
        }

        // Snapshot of the stored events; on success as many of the oldest stored events are
        // deleted as this list holds, so events inserted during the upload stay queued.
        final List<Event> events = eventStore.getEvents();
        if (events.isEmpty()) {
            return;
        }

        // Events queued before a UUID existed were built with an empty UUID and receive the
        // current one just before sending.
        fillMissingUuids(events, uuid);

        uploading = true;
        apiClient.uploadEvents(events, new Completable() {
            @Override
            public void onComplete() {
                executor.execute(() -> removeSentEvents(events));
                uploading = false;
            }

            @Override
            public void onError(Throwable error) {
                uploading = false;
            }

            private void removeSentEvents(List<Event> events) {
                eventStore.deleteOldestEvents(events.size());
            }
        });
    }

    void scheduleUploads() {
        if (!scheduled) {
            ((ScheduledExecutorService) this.executor).scheduleWithFixedDelay(this::uploadPendingEvents, 0, 1, TimeUnit.MINUTES);
            scheduled = true;
        }
    }

    private void closeStaleSession() {

        if (!featureGate.isAnalyticsAllowed()) {
            return;
        }

        // Stamped one unit after the last recorded state time, so the close sorts directly after
        // the stale open rather than at the current time.
        Event eventDelayedSession = requestFactory.createSessionCloseEvent();
        eventDelayedSession.setTime(preferences.getSessionStateTimestamp() + 1);
        Logger.debug("Analytics", eventDelayedSession.toString());
        executor.execute(() -> queueDelayedSessionClose(eventDelayedSession));

        // Session state is left as it is because trackSessionOpen writes the open state itself
        // after calling this.
        preferences.setCampaignId(-1);
        preferences.setMessageSource(0);
    }

    private void queueDelayedSessionClose(Event eventDelayedSession) {
        eventStore.insertEvent(eventDelayedSession);
    }

    /**
     * Banner opens are queued without any feature gate or client tracking check, and the campaign
     * id comes from the caller.
     */
    void trackBannerOpen(final int bannerId, final String areaCode, final int campaignId) {
        Event event = requestFactory.createBannerOpenEvent(bannerId, areaCode, campaignId);
        executor.execute(() -> queueBannerEvent(event));
    }

    void trackTag(final String key, final String value) {
        if (!featureGate.isTagAnalyticsAllowed()) {
            return;
        }

        // Tag, screen and action events need both their feature gate and the client tracking
        // preference.
        if (!preferences.isClientsTracking()) {
            return;
        }

        final Event tagEvent = requestFactory.createTagEvent(key, value);
        Logger.debug("Analytics", tagEvent.toString());
        executor.execute(() -> queueTagEvent(tagEvent));
    }

    private void queueBannerEvent(Event eventBanner) {
        eventStore.insertEvent(eventBanner);
    }

    void trackScreen(final String screenName) {
        if (!featureGate.isScreenAnalyticsAllowed()) {
            return;
        }

        if (!preferences.isClientsTracking()) {
            return;
        }

        final Event eventScreen = requestFactory.createScreenEvent(screenName);
        Logger.debug("Analytics", eventScreen.toString());
        executor.execute(() -> queueScreenEvent(eventScreen));
    }

    void trackAction(final String key, final String value) {
        if (!featureGate.isActionAnalyticsAllowed()) {
            return;
        }

        if (!preferences.isClientsTracking()) {
            return;
        }

        Event eventAction = requestFactory.createActionEvent(key, value);
        Logger.debug("Analytics", eventAction.toString());
        executor.execute(() -> queueActionEvent(eventAction));
    }

    private void queueActionEvent(Event eventAction) {
        eventStore.insertEvent(eventAction);
    }

    void trackMessageEvent(
            final Event.Type type,
            final int campaignId,
            final int messageSource,
            final long spentTime
    ) {
        // Message events need a UUID, are sent immediately rather than stored, and ignore the
        // upload result; the global analytics gate is not checked here.
        if (preferences.getDeviceUuid() == null) {
            return;
        }

        // Only the four message related types have their own gates; all other types fall through
        // and are sent unconditionally.
        switch (type) {
            case TYPE_MESSAGE_DISMISS:
                if (!featureGate.isMessageDismissedAnalyticsAllowed()) {
                    return;
                }
                break;
            case TYPE_MESSAGE_READ:
                if (!featureGate.isMessageReadAnalyticsAllowed()) {
                    return;
                }
                break;
            case TYPE_MESSAGE_RECEIVE:
                if (!featureGate.isMessageReceivedAnalyticsAllowed()) {
                    return;
                }
                break;
            case TYPE_RICH_PAGE_CLOSE:
                if (!featureGate.isCloseRichPageAnalyticsAllowed()) {
                    return;
                }
                break;
            case TYPE_SCREEN_NAME:
                break;
            case TYPE_TAG:
                break;
            case TYPE_SESSION_OPEN:
                break;
            case TYPE_SESSION_CLOSE:
                break;
            case TYPE_OPEN_BANNER:
                break;
            case TYPE_ACTION:
                break;
        }

        apiClient.uploadEvent(type, campaignId, messageSource, spentTime, new Completable() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * Order matters: the close captures the old campaign and source and then resets them, so the
     * new values must be set after it and before the open that records them.
     */
    void restartSession(int campaignId, int messageSource) {
        trackSessionClose();
        preferences.setCampaignId(campaignId);
        preferences.setMessageSource(messageSource);
        trackSessionOpen();
    }

    /**
     * Only empty UUIDs are replaced; a null UUID would make the equals call throw
     * NullPointerException.
     */
    private void fillMissingUuids(List<Event> events, String uuid) {
        for (Event event : events) {
            if (!event.getUuid().equals("")) {
                continue;
            }
            event.setUuid(uuid);
        }
    }
}
