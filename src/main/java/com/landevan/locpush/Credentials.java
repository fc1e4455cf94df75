/*
 * Holds a uuid and a string-to-string associations map that Gson maps to the JSON keys "uuid" and
 * "associations". Only the associations accessors are public; the uuid can be read or changed only
 * from inside this package.
 */
package com.landevan.locpush;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Credentials {
    @Expose
    @SerializedName("associations")
    private Map<String, String> mAssociations;

    @Expose
    @SerializedName("uuid")
    private String mUuid;

    public Map<String, String> getAssociations() {
        return mAssociations;
    }

    String getUuid() {
        return mUuid;
    }

    public void setAssociations(Map<String, String> associations) {
        mAssociations = associations;
    }

    void setUuid(String uuid) {
        mUuid = uuid;
    }
}
