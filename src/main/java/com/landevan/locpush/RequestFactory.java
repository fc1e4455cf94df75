/*
 * Builds the request and event model objects used by the API client and the event tracker. Each
 * method combines values from preferences (token, device UUID, session id, campaign, message
 * source, language), asset configuration (application id and secret), device info and app info.
 * Values are read at call time, so results reflect preferences at that moment; for example,
 * session events need the session id stored first. Shared conventions: a missing device UUID
 * becomes an empty string in most requests that carry one, a stored campaign of -1 becomes null, a
 * date of -1 leaves that bound unset, and every Event gets os 1. Inbox requests come in variants
 * keyed by device UUID, associate id, or application only.
 */
package com.landevan.locpush;

import com.landevan.locpush.model.CreateSecureAssociation;
import com.landevan.locpush.model.DeleteInboxMessage;
import com.landevan.locpush.model.Event;
import com.landevan.locpush.model.GetBanner;
import com.landevan.locpush.model.GetInbox;
import com.landevan.locpush.model.GetInboxCount;
import com.landevan.locpush.model.MarkInboxMessageAsUnread;
import com.landevan.locpush.model.Metadata;
import com.landevan.locpush.model.ReadInboxMessage;
import com.landevan.locpush.model.RegisterDevice;
import com.landevan.locpush.model.UpdateDeviceInfo;
import com.landevan.locpush.model.add_inbox_message.AddToInbox;

import java.util.TimeZone;
import java.util.UUID;

class RequestFactory {

    private final PreferencesRepository preferences;
    private final AssetsPropertiesRepository assets;
    private final DeviceInfo deviceInfo;
    private final AppInfoProvider appInfo;

    RequestFactory(
            PreferencesRepository preferences,
            AssetsPropertiesRepository assets,
            DeviceInfo deviceInfo,
            AppInfoProvider appInfo
    ) {
        this.preferences = preferences;
        this.assets = assets;
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
    }

    /**
     * Unlike most builders here, the UUID and token are passed through as stored, so a null UUID
     * stays null in the registration request.
     */
    RegisterDevice createRegisterDeviceRequest(boolean deviceOnline) {

        String token = preferences.getToken();
        String uuid = preferences.getDeviceUuid();

        int applicationId = assets.getApplicationId2();
        String applicationSecret = assets.getApplicationSecret2();

        int osVersion = deviceInfo.getSdkVersion();
        String deviceId = deviceInfo.getSerial();
        String operatorName = deviceInfo.getNetworkOperatorName();
        String operatorCode = deviceInfo.getSimOperator();
        String networkType = deviceInfo.getNetworkType();
        String language = preferences.getLocpushLanguage();
        // Offset in seconds, including the zone's DST amount when DST is in effect. For example, a
        // raw offset of 3,600,000 ms plus 3,600,000 ms of DST in effect gives 7200.
        int timezone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
        // Idle when notifications are disabled or the stored client state is idle; for example,
        // with notifications off the device counts as idle whatever the preference says.
        boolean isIdle = !appInfo.areNotificationsEnabled() || preferences.isIdleClientState();
        int deviceType = deviceInfo.getScreenSizeCategory();
        String applicationVersion = appInfo.getAppVersion();
        String libraryVersion = appInfo.getLibraryVersion();
        String deviceModel = deviceInfo.getModel();
        String deviceManufacturer = deviceInfo.getBrand();

        RegisterDevice request = new RegisterDevice();
        request.setToken(token);
        request.setUuid(uuid);
        request.setApplicationId(applicationId);
        request.setApplicationSecret(applicationSecret);
        // The fixed os value 1 is also used for every Event built here.
        request.setOs(1);
        request.setOsVersion(osVersion);
        request.setDeviceId(deviceId);
        request.setOperatorName(operatorName);
        request.setOperatorCode(operatorCode);
        request.setNetworkType(networkType);
        request.setLanguage(language);
        request.setTimezone(timezone);
        request.setIsIdle(isIdle);
        request.setDeviceType(deviceType);
        request.setApplicationVersion(applicationVersion);
        request.setLibraryVersion(libraryVersion);
        request.setModel(deviceModel);
        request.setManufacturer(deviceManufacturer);
        // This setter is named isDeviceOnline and stores the caller's flag in the request.
        request.isDeviceOnline(deviceOnline);

        return request;
    }

    Event createScreenEvent(String screenName) {
        String eventId = UUID.randomUUID().toString();
        String sessionId = preferences.getSessionId();

        // A stored -1 means no campaign and becomes null; any other value is boxed as is.
        Integer campaignId = preferences.getCampaignId() != -1 ? preferences.getCampaignId() : null;

        int messageSource = preferences.getMessageSource();
        int applicationId = assets.getApplicationId2();
        // An empty UUID here is replaced later by EventTracker.fillMissingUuids before upload.
        String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";

        Event event = new Event();
        event.setEventId(eventId);
        event.setEventType(Event.Type.TYPE_SCREEN_NAME);
        event.setScreenName(screenName);
        event.setSessionId(sessionId);
        event.setCampaignId(campaignId);
        event.setMessageSource(messageSource);
        event.setApplicationId(applicationId);
        event.setUuid(uuid);
        event.setOs(1);
        event.setTime(Utils.currentTimestamp());

        return event;
    }

    /**
     * Identifies the message by ids and application only, with no device UUID or associate id.
     */
    MarkInboxMessageAsUnread createMarkUnreadRequest(int messageId, int campaignId) {
        int applicationId = assets.getApplicationId2();
        MarkInboxMessageAsUnread markInboxMessageAsUnread = new MarkInboxMessageAsUnread();
        markInboxMessageAsUnread.setMessageId(messageId);
        markInboxMessageAsUnread.setCampaignId(campaignId);
        markInboxMessageAsUnread.setApplicationId(applicationId);
        return markInboxMessageAsUnread;
    }

    /**
     * Same as createMarkUnreadRequest, plus the device UUID, or an empty string when none is
     * stored.
     */
    MarkInboxMessageAsUnread createMarkUnreadForUuid(int messageId, int campaignId) {
        String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";
        int applicationId = assets.getApplicationId2();
        MarkInboxMessageAsUnread markInboxMessageAsUnread = new MarkInboxMessageAsUnread();
        markInboxMessageAsUnread.setUuid(uuid);
        markInboxMessageAsUnread.setMessageId(messageId);
        markInboxMessageAsUnread.setCampaignId(campaignId);
        markInboxMessageAsUnread.setApplicationId(applicationId);
        return markInboxMessageAsUnread;
    }

    /**
     * Stamped with the current time; EventTracker overrides the time when it uses this to close a
     * stale session.
     */
    Event createSessionCloseEvent() {
        String eventId = UUID.randomUUID().toString();
        String sessionId = preferences.getSessionId();

        Integer campaignId = preferences.getCampaignId() != -1 ? preferences.getCampaignId() : null;

        int messageSource = preferences.getMessageSource();
        int applicationId = assets.getApplicationId2();
        String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";

        Event event = new Event();
        event.setEventId(eventId);
        event.setEventType(Event.Type.TYPE_SESSION_CLOSE);
        event.setSessionId(sessionId);
        event.setCampaignId(campaignId);
        event.setMessageSource(messageSource);
        event.setApplicationId(applicationId);
        event.setUuid(uuid);
        event.setOs(1);
        event.setTime(Utils.currentTimestamp());

        return event;
    }

    Event createSessionOpenEvent() {
        String eventId = UUID.randomUUID().toString();
        String sessionId = preferences.getSessionId();

        Integer campaignId = preferences.getCampaignId() != -1 ? preferences.getCampaignId() : null;

        int messageSource = preferences.getMessageSource();
        int applicationId = assets.getApplicationId2();
        String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";
        // Stamped one unit before now so that an open and a close built in the same instant keep
        // the open first; for a current timestamp of 5000 the open gets 4999.
        long time = Utils.currentTimestamp() - 1;

        Event event = new Event();
        event.setEventId(eventId);
        event.setEventType(Event.Type.TYPE_SESSION_OPEN);
        event.setSessionId(sessionId);
        event.setCampaignId(campaignId);
        event.setMessageSource(messageSource);
        event.setApplicationId(applicationId);
        event.setUuid(uuid);
        event.setOs(1);
        event.setTime(time);

        return event;
    }

    /**
     * Carries only the device UUID, with no message, campaign or application id.
     */
    DeleteInboxMessage createDeleteRequest() {
        String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";
        DeleteInboxMessage request = new DeleteInboxMessage();
        request.setUuid(uuid);
        return request;
    }

    /**
     * The UUID is not defaulted and may be null; the timezone is computed as in
     * createRegisterDeviceRequest.
     */
    Metadata createMetadata() {
        String uuid = preferences.getDeviceUuid();

        String token = preferences.getToken();
        int osVersion = deviceInfo.getSdkVersion();
        String operatorName = deviceInfo.getNetworkOperatorName();
        String operatorCode = deviceInfo.getSimOperator();
        String language = preferences.getLocpushLanguage();
        int timezone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;

        String applicationVersion = appInfo.getAppVersion();
        String libraryVersion = appInfo.getLibraryVersion();

        Metadata metadata = new Metadata();
        metadata.setUuid(uuid);
        metadata.setToken(token);
        metadata.setOsVersion(osVersion);
        metadata.setOperatorName(operatorName);
        metadata.setOperatorCode(operatorCode);
        metadata.setLanguage(language);
        metadata.setTimezone(timezone);
        metadata.setApplicationVersion(applicationVersion);
        metadata.setLibraryVersion(libraryVersion);

        return metadata;
    }

    /**
     * Passes false as the third constructor argument, where createAnonymousAssociation passes
     * true; the UUID may be null.
     */
    public CreateSecureAssociation createSecureAssociation(String associateId) {
        String uuid = preferences.getDeviceUuid();
        return new CreateSecureAssociation(uuid, associateId, false);
    }

    /**
     * Identifies the message by ids and application only, without a device UUID.
     */
    ReadInboxMessage createReadRequest(int messageId, int campaignId) {

        final int applicationId = assets.getApplicationId2();

        ReadInboxMessage readMessage = new ReadInboxMessage();
        readMessage.setMessageId(messageId);
        readMessage.setCampaignId(campaignId);
        readMessage.setApplicationId(applicationId);

        return readMessage;
    }

    Event createTagEvent(String tagKey, String tagValue) {
        String eventId = UUID.randomUUID().toString();
        String sessionId = preferences.getSessionId();

        Integer campaignId = preferences.getCampaignId() != -1 ? preferences.getCampaignId() : null;

        int messageSource = preferences.getMessageSource();
        int applicationId = assets.getApplicationId2();
        // Tag events also carry the device serial, which screen and session events do not.
        String deviceId = deviceInfo.getSerial();
        String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";

        Event event = new Event();
        event.setEventId(eventId);
        event.setEventType(Event.Type.TYPE_TAG);
        event.setKey(tagKey);
        event.setValue(tagValue);
        event.setSessionId(sessionId);
        event.setCampaignId(campaignId);
        event.setMessageSource(messageSource);
        event.setApplicationId(applicationId);
        event.setDeviceId(deviceId);
        event.setUuid(uuid);
        event.setOs(1);
        event.setTime(Utils.currentTimestamp());

        return event;
    }

    /**
     * Same fields as createReadRequest plus the device UUID, or an empty string when none is
     * stored.
     */
    ReadInboxMessage createReadRequestForUuid(int messageId, int campaignId) {

        final int applicationId = assets.getApplicationId2();
        final String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";

        ReadInboxMessage readMessage = new ReadInboxMessage();
        readMessage.setCampaignId(campaignId);
        readMessage.setUuid(uuid);
        readMessage.setApplicationId(applicationId);
        readMessage.setMessageId(messageId);

        return readMessage;
    }

    /**
     * The UUID is not defaulted and may be null.
     */
    UpdateDeviceInfo createUpdateDeviceInfo(DeviceInfoParams deviceInfoParams) {
        String uuid = preferences.getDeviceUuid();
        String language = deviceInfoParams.getLanguage();
        Boolean isIdle = deviceInfoParams.isIdle();
        // With notifications disabled idle is forced true; otherwise a null flag counts as false,
        // so enabled plus null gives false and enabled plus true gives true.
        isIdle = appInfo.areNotificationsEnabled() ? isIdle != null && isIdle : true;
        UpdateDeviceInfo request = new UpdateDeviceInfo();
        request.setIdle(isIdle);
        request.setLanguage(language);
        request.setUuid(uuid);
        return request;
    }

    /**
     * Scoped to the device UUID; limit, offset and filter are passed through unchanged.
     */
    GetInbox createGetInbox(
            int limit,
            int offset,
            int filter,
            final long startDate,
            final long endDate,
            String locpushLanguage) {

        final String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";

        GetInbox request = new GetInbox();
        request.setUuid(uuid);
        request.setLimit(limit);
        request.setOffset(offset);
        request.setFilter(filter);
        request.setLanguage(locpushLanguage);

        // -1 means no bound, so startDate -1 with endDate 2000 sets only the upper date.
        if (startDate != -1) {
            request.setFromDate(startDate);
        }

        if (endDate != -1) {
            request.setToDate(endDate);
        }

        return request;
    }

    /**
     * Used for message events; the campaign id is taken from the caller as is, with no -1 to null
     * mapping.
     */
    Event createEvent(
            Event.Type type,
            final int campaignId,
            final int messageSource,
            final long spentTime
    ) {
        String eventId = UUID.randomUUID().toString();
        // Only rich page close events are tied to the current session; every other type gets a
        // null session id.
        String sessionId = type == Event.Type.TYPE_RICH_PAGE_CLOSE ? preferences.getSessionId() : null;

        int applicationId = assets.getApplicationId2();
        String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";

        Event event = new Event();
        event.setSpentTime(spentTime);
        event.setEventId(eventId);
        event.setEventType(type);
        event.setSessionId(sessionId);
        event.setCampaignId(campaignId);
        event.setMessageSource(messageSource);
        event.setApplicationId(applicationId);
        event.setUuid(uuid);
        event.setOs(1);
        event.setTime(Utils.currentTimestamp());

        return event;
    }

    /**
     * Scoped to the device UUID and application, with a null associate id.
     */
    public GetInboxCount createInboxCount(Long startDate, Long endDate, String locpushLanguage) {
        final String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";
        int applicationId = assets.getApplicationId2();

        return new GetInboxCount(uuid, applicationId, null, startDate, endDate, locpushLanguage);
    }

    /**
     * Scoped to the associate id and application; no device UUID is set.
     */
    ReadInboxMessage createReadRequestForAssociate(String associateId, int messageId, int campaignId) {
        final int applicationId = assets.getApplicationId2();
        final ReadInboxMessage readMessage = new ReadInboxMessage();
        readMessage.setMessageId(messageId);
        readMessage.setCampaignId(campaignId);
        readMessage.setApplicationId(applicationId);
        readMessage.setAssociateId(associateId);
        return readMessage;
    }

    /**
     * Targets one message for this device, with the UUID defaulting to an empty string.
     */
    DeleteInboxMessage createDeleteRequestForUuid(int messageId, int campaignId) {
        final int applicationId = assets.getApplicationId2();
        final String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";

        DeleteInboxMessage request = new DeleteInboxMessage();
        request.setMessageId(messageId);
        request.setCampaignId(campaignId);
        request.setApplicationId(applicationId);
        request.setUuid(uuid);
        return request;
    }

    /**
     * Campaign id comes from the caller rather than preferences, so the -1 to null mapping does
     * not apply.
     */
    Event createBannerOpenEvent(final int bannerId, final String areaCode, final int campaignId) {
        final String eventId = UUID.randomUUID().toString();
        final String sessionId = preferences.getSessionId();

        final int messageSource = preferences.getMessageSource();
        final int applicationId = assets.getApplicationId2();
        final String deviceId = deviceInfo.getSerial();
        final String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";

        final Event event = new Event();
        event.setEventId(eventId);
        event.setEventType(Event.Type.TYPE_OPEN_BANNER);
        event.setSessionId(sessionId);
        event.setCampaignId(campaignId);
        event.setMessageSource(messageSource);
        event.setApplicationId(applicationId);
        event.setDeviceId(deviceId);
        event.setUuid(uuid);
        event.setOs(1);
        event.setTime(Utils.currentTimestamp());
        event.setBannerId(bannerId);
        event.setAreaCode(areaCode);

        return event;
    }

    /**
     * Carries only the application id, with no message, device or associate.
     */
    DeleteInboxMessage createDeleteRequestForApp() {
        final int applicationId = assets.getApplicationId2();
        DeleteInboxMessage request = new DeleteInboxMessage();
        request.setApplicationId(applicationId);
        return request;
    }

    /**
     * Built like createTagEvent, including the device serial, but typed as an action.
     */
    Event createActionEvent(String actionKey, String actionValue) {
        final String eventId = UUID.randomUUID().toString();
        final String sessionId = preferences.getSessionId();

        final Integer campaignId = preferences.getCampaignId() != -1 ? preferences.getCampaignId() : null;

        final int messageSource = preferences.getMessageSource();
        final int applicationId = assets.getApplicationId2();
        final String deviceId = deviceInfo.getSerial();
        final String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";

        Event event = new Event();
        event.setEventId(eventId);
        event.setEventType(Event.Type.TYPE_ACTION);
        event.setKey(actionKey);
        event.setValue(actionValue);
        event.setSessionId(sessionId);
        event.setCampaignId(campaignId);
        event.setMessageSource(messageSource);
        event.setApplicationId(applicationId);
        event.setDeviceId(deviceId);
        event.setUuid(uuid);
        event.setOs(1);
        event.setTime(Utils.currentTimestamp());

        return event;
    }

    /**
     * Scoped to the associate id and application, with no device UUID; dates follow the -1 rule of
     * createGetInbox.
     */
    GetInbox createInboxForAssociate(String associateId, int limit, int offset, int filter, final long startDate, final long endDate, String locpushLanguage) {

        final int applicationId = assets.getApplicationId2();

        GetInbox request = new GetInbox();
        request.setApplicationId(applicationId);
        request.setAssociateId(associateId);
        request.setLimit(limit);
        request.setOffset(offset);
        request.setFilter(filter);
        request.setLanguage(locpushLanguage);

        if (startDate != -1) {
            request.setFromDate(startDate);
        }

        if (endDate != -1) {
            request.setToDate(endDate);
        }

        return request;
    }

    /**
     * Sets no UUID, associate or application id, only paging, filter, language and optional dates.
     */
    GetInbox createInbox(int limit, int offset, int filter, final long startDate, final long endDate, String locpushLanguage) {

        GetInbox request = new GetInbox();
        request.setLimit(limit);
        request.setOffset(offset);
        request.setFilter(filter);
        request.setLanguage(locpushLanguage);

        if (startDate != -1) {
            request.setFromDate(startDate);
        }

        if (endDate != -1) {
            request.setToDate(endDate);
        }

        return request;
    }

    /**
     * Selects by campaign id and language only.
     */
    GetInbox createCampaignInbox(final int campaignId, String locpushLanguage) {

        GetInbox request = new GetInbox();
        request.setCampaignId(campaignId);
        request.setLanguage(locpushLanguage);

        return request;
    }

    /**
     * UUID is null, so the count is scoped to the associate id and application.
     */
    public GetInboxCount createInboxCountForAssociate(String associateId, Long from, Long to, String locpushLanguage) {
        final int applicationId = assets.getApplicationId2();
        return new GetInboxCount(null, applicationId, associateId, from, to, locpushLanguage);
    }

    /**
     * Both UUID and associate id are null, leaving only the application id as scope.
     */
    public GetInboxCount createInboxCountForApp(Long startDate, Long endDate, String locpushLanguage) {
        final int applicationId = assets.getApplicationId2();

        return new GetInboxCount(null, applicationId, null, startDate, endDate, locpushLanguage);
    }

    /**
     * Targets one message by ids within the associate's inbox.
     */
    DeleteInboxMessage createDeleteForAssociate(final String associateId, int messageId, int campaignId) {

        final int applicationId = assets.getApplicationId2();

        DeleteInboxMessage request = new DeleteInboxMessage();
        request.setMessageId(messageId);
        request.setCampaignId(campaignId);
        request.setApplicationId(applicationId);
        request.setAssociateId(associateId);
        return request;
    }

    /**
     * Targets one message by ids and application, without a device or associate.
     */
    DeleteInboxMessage createDeleteRequest(int messageId, int campaignId) {
        final int applicationId = assets.getApplicationId2();
        DeleteInboxMessage request = new DeleteInboxMessage();
        request.setMessageId(messageId);
        request.setCampaignId(campaignId);
        request.setApplicationId(applicationId);
        return request;
    }

    /**
     * Like createMarkUnreadRequest, with the caller's value attached as the associated value.
     */
    MarkInboxMessageAsUnread createMarkUnreadWithValue(int messageId, int campaignId, String value) {
        int applicationId = assets.getApplicationId2();
        MarkInboxMessageAsUnread markInboxMessageAsUnread = new MarkInboxMessageAsUnread();
        markInboxMessageAsUnread.setMessageId(messageId);
        markInboxMessageAsUnread.setCampaignId(campaignId);
        markInboxMessageAsUnread.setApplicationId(applicationId);
        markInboxMessageAsUnread.setAssociatedValue(value);
        return markInboxMessageAsUnread;
    }

    /**
     * Carries only application and associate ids, with no message id.
     */
    DeleteInboxMessage createDeleteForAssociateOnly(final String associateId) {
        final int applicationId = assets.getApplicationId2();
        DeleteInboxMessage markInboxMessageAsUnread = new DeleteInboxMessage();
        markInboxMessageAsUnread.setApplicationId(applicationId);
        markInboxMessageAsUnread.setAssociateId(associateId);
        return markInboxMessageAsUnread;
    }

    /**
     * Copies the specification's id, campaign, action, title and body into a nested message, with
     * the body stored as the description, and wraps it with the application id and device UUID.
     */
    AddToInbox createAddToInbox(Specifications specifications) {
        int action = specifications.getActionType();
        String actionData = specifications.getActionData();
        String title = specifications.getTitle();
        String description = specifications.getBody();
        int messageId = specifications.getId();
        int campaignId = specifications.getCampaignId();
        int applicationId = assets.getApplicationId2();
        String uuid = preferences.getDeviceUuid() != null ? preferences.getDeviceUuid() : "";

        com.landevan.locpush.model.add_inbox_message.Message message = new com.landevan.locpush.model.add_inbox_message.Message();
        message.setId(messageId);
        message.setCampaignId(campaignId);
        message.setAction(action);
        message.setActionData(actionData);
        message.setTitle(title);
        message.setDescription(description);

        AddToInbox addToInbox = new AddToInbox();
        addToInbox.setMessage(message);
        addToInbox.setApplicationId(applicationId);
        addToInbox.setUuid(uuid);

        return addToInbox;
    }

    /**
     * Anonymous form: null associate id, true as the third argument, and the stored UUID, which
     * may be null.
     */
    public CreateSecureAssociation createAnonymousAssociation() {
        String uuid = preferences.getDeviceUuid();
        return new CreateSecureAssociation(uuid, null, true);
    }

    /**
     * Passes the arguments straight through without adding any stored values.
     */
    public GetBanner createGetBanner(String areaCode, String lang, Integer width, Integer height) {
        return new GetBanner(areaCode, lang, width, height);
    }
}
