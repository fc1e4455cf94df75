/*
 * Query parameters for fetching inbox messages, written through setters and read by Gson under the
 * annotated keys. The boxed fields start null so they can stay unset, while limit, offset, filter
 * and count always hold a value: 100, 0, 0 and true unless changed.
 */
package com.landevan.locpush.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetInbox {
    @SerializedName("uuid")
    @Expose
    private String mUuid = null;
    @SerializedName("association_value")
    @Expose
    private String mAssociateId = null;
    @SerializedName("campaign_id")
    @Expose
    private Integer mCampaignId = null;
    @SerializedName("limit")
    @Expose
    private int mLimit = 100;
    @SerializedName("offset")
    @Expose
    private int mOffset = 0;
    @SerializedName("application_id")
    @Expose
    private Integer mApplicationId = null;
    @SerializedName("filter")
    @Expose
    private int mFilter = 0;
    @SerializedName("from")
    @Expose
    private Long mFromDate = null;
    @SerializedName("to")
    @Expose
    private Long mToDate = null;
    /**
     * No setter exists for this field, so every instance sends true.
     */
    @SerializedName("count")
    @Expose
    private boolean mCount = true;
    @SerializedName("language")
    @Expose
    private String mLanguage = null;

    /**
     * Takes a primitive, so once set the application id cannot be put back to null.
     */
    public void setApplicationId(int i) {
        this.mApplicationId = Integer.valueOf(i);
    }

    public void setAssociateId(String str) {
        this.mAssociateId = str;
    }

    public void setCampaignId(Integer num) {
        this.mCampaignId = num;
    }

    public void setFilter(int i) {
        this.mFilter = i;
    }

    public void setFromDate(Long l) {
        this.mFromDate = l;
    }

    public void setLanguage(String str) {
        this.mLanguage = str;
    }

    public void setLimit(int i) {
        this.mLimit = i;
    }

    public void setOffset(int i) {
        this.mOffset = i;
    }

    public void setToDate(Long l) {
        this.mToDate = l;
    }

    public void setUuid(String str) {
        this.mUuid = str;
    }
}
