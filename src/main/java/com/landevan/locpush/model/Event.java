package com.landevan.locpush.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one analytics event as a Gson-mapped record whose fields use the JSON keys in their
 * annotations. The nested Type enum supplies the numeric codes kept in eventType, and both
 * setEventType overloads write that same field; the int overload accepts any number, not just a
 * Type code. toString renders the object as JSON through a new Gson instance.
 */
public class Event {
    @SerializedName("application_id")
    @Expose
    private Integer applicationId;
    @SerializedName("area_code")
    @Expose
    private String areaCode;
    @SerializedName("banner_id")
    @Expose
    private Integer bannerId;
    @SerializedName("campaign_id")
    @Expose
    private Integer campaignId;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("event_id")
    @Expose
    private String eventId;
    @SerializedName("event_type")
    @Expose
    private Integer eventType;
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * Serialized under notification_source, although its getter and setter call it the message
     * source.
     */
    @SerializedName("notification_source")
    @Expose
    private Integer messageSource;
    @SerializedName("os")
    @Expose
    private Integer os;
    @SerializedName("screen_name")
    @Expose
    private String screenName;
    @SerializedName("session_id")
    @Expose
    private String sessionId;
    @SerializedName("spent_time")
    @Expose
    private Long spentTime;
    @SerializedName("time")
    @Expose
    private Long time;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Each code is set explicitly and is not the ordinal: TYPE_MESSAGE_READ is 7 and
     * TYPE_OPEN_BANNER is 24, with no constants between 9 and 24.
     */
    public enum Type {
        TYPE_SESSION_OPEN(1),
        TYPE_SCREEN_NAME(2),
        TYPE_SESSION_CLOSE(3),
        TYPE_TAG(4),
        TYPE_ACTION(5),
        TYPE_MESSAGE_DISMISS(6),
        TYPE_MESSAGE_READ(7),
        TYPE_MESSAGE_RECEIVE(8),
        TYPE_RICH_PAGE_CLOSE(9),
        TYPE_OPEN_BANNER(24);
        
        /**
         * This number is what gets stored and serialized, so changing it changes the wire value
         * for every event of that type.
         */
        private final int value;

        Type(int i) {
            this.value = i;
        }

        public int getValue() {
            return this.value;
        }
    }

    public Integer getApplicationId() {
        return this.applicationId;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public Integer getBannerId() {
        return this.bannerId;
    }

    public Integer getCampaignId() {
        return this.campaignId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getEventId() {
        return this.eventId;
    }

    public Integer getEventType() {
        return this.eventType;
    }

    public String getKey() {
        return this.key;
    }

    public Integer getMessageSource() {
        return this.messageSource;
    }

    public Integer getOs() {
        return this.os;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public Long getSpentTime() {
        return this.spentTime;
    }

    public Long getTime() {
        return this.time;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getValue() {
        return this.value;
    }

    public void setApplicationId(Integer num) {
        this.applicationId = num;
    }

    public void setAreaCode(String str) {
        this.areaCode = str;
    }

    public void setBannerId(Integer num) {
        this.bannerId = num;
    }

    public void setCampaignId(Integer num) {
        this.campaignId = num;
    }

    public void setDeviceId(String str) {
        this.deviceId = str;
    }

    public void setEventId(String str) {
        this.eventId = str;
    }

    /**
     * Only the code is kept, so after setEventType(Type.TYPE_ACTION) getEventType returns the
     * Integer 5, not the enum constant.
     */
    public void setEventType(Type type) {
        this.eventType = Integer.valueOf(type.getValue());
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setMessageSource(Integer num) {
        this.messageSource = num;
    }

    public void setOs(Integer num) {
        this.os = num;
    }

    public void setScreenName(String str) {
        this.screenName = str;
    }

    public void setSessionId(String str) {
        this.sessionId = str;
    }

    public void setSpentTime(Long l) {
        this.spentTime = l;
    }

    public void setTime(Long l) {
        this.time = l;
    }

    public void setUuid(String str) {
        this.uuid = str;
    }

    public void setValue(String str) {
        this.value = str;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Accepts any int, including values that match no Type constant.
     */
    public void setEventType(int i) {
        this.eventType = Integer.valueOf(i);
    }
}
