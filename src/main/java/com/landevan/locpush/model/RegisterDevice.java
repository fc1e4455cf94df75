package com.landevan.locpush.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registration payload describing the app, device, operator and network, mapped to JSON keys for
 * Gson and filled through setters only. Most fields are Strings or boxed Integers and stay null
 * until set; the one primitive boolean starts false. Two setters convert a Boolean argument:
 * isDeviceOnline stores it as a primitive boolean, and setIsIdle stores it as 1 or 0.
 */
public class RegisterDevice {
    @SerializedName("application_id")
    @Expose
    private Integer applicationId;
    @SerializedName("application_secret")
    @Expose
    private String applicationSecret;
    @SerializedName("application_version")
    @Expose
    private String applicationVersion;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_type")
    @Expose
    private Integer deviceType;
    /**
     * The JSON key is from_app_launch, and the method isDeviceOnline is what sets it.
     */
    @SerializedName("from_app_launch")
    @Expose
    private boolean isDeviceOnline;
    /**
     * Kept as an Integer so the serialized value is 1 or 0 rather than true or false.
     */
    @SerializedName("is_idle")
    @Expose
    private Integer isIdle;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("library_version")
    @Expose
    private String libraryVersion;
    @SerializedName("manufacturer")
    @Expose
    private String manufacturer;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("network_type")
    @Expose
    private String networkType;
    @SerializedName("operator_code")
    @Expose
    private String operatorCode;
    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    @SerializedName("os")
    @Expose
    private Integer os;
    @SerializedName("os_version")
    @Expose
    private Integer osVersion;
    @SerializedName("timezone")
    @Expose
    private Integer timezone;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    /**
     * Unboxes its argument, so passing null throws a NullPointerException instead of clearing the
     * flag.
     */
    public void isDeviceOnline(Boolean bool) {
        this.isDeviceOnline = bool.booleanValue();
    }

    public void setApplicationId(Integer num) {
        this.applicationId = num;
    }

    public void setApplicationSecret(String str) {
        this.applicationSecret = str;
    }

    public void setApplicationVersion(String str) {
        this.applicationVersion = str;
    }

    public void setDeviceId(String str) {
        this.deviceId = str;
    }

    public void setDeviceType(Integer num) {
        this.deviceType = num;
    }

    /**
     * setIsIdle(true) stores 1 and setIsIdle(false) stores 0; a null argument throws a
     * NullPointerException while unboxing.
     */
    public void setIsIdle(Boolean bool) {
        this.isIdle = Integer.valueOf(bool.booleanValue() ? 1 : 0);
    }

    public void setLanguage(String str) {
        this.language = str;
    }

    public void setLibraryVersion(String str) {
        this.libraryVersion = str;
    }

    public void setManufacturer(String str) {
        this.manufacturer = str;
    }

    public void setModel(String str) {
        this.model = str;
    }

    public void setNetworkType(String str) {
        this.networkType = str;
    }

    public void setOperatorCode(String str) {
        this.operatorCode = str;
    }

    public void setOperatorName(String str) {
        this.operatorName = str;
    }

    public void setOs(Integer num) {
        this.os = num;
    }

    public void setOsVersion(Integer num) {
        this.osVersion = num;
    }

    public void setTimezone(Integer num) {
        this.timezone = num;
    }

    public void setToken(String str) {
        this.token = str;
    }

    public void setUuid(String str) {
        this.uuid = str;
    }
}
