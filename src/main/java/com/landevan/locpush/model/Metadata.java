/*
 * Device and app details mapped to JSON keys for Gson, filled only through setters and with no
 * getters. Every field is a String or a boxed Integer, so each stays null until its setter runs,
 * and a Gson serializer with default settings leaves such unset fields out. The operating-system
 * version and timezone are Integers, so only whole numbers can be stored for them.
 */
package com.landevan.locpush.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metadata {
    @SerializedName("application_version")
    @Expose
    private String applicationVersion;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("library_version")
    @Expose
    private String libraryVersion;
    @SerializedName("operator_code")
    @Expose
    private String operatorCode;
    @SerializedName("operator_name")
    @Expose
    private String operatorName;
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

    public void setApplicationVersion(String str) {
        this.applicationVersion = str;
    }

    public void setLanguage(String str) {
        this.language = str;
    }

    public void setLibraryVersion(String str) {
        this.libraryVersion = str;
    }

    public void setOperatorCode(String str) {
        this.operatorCode = str;
    }

    public void setOperatorName(String str) {
        this.operatorName = str;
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
