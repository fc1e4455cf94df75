/*
 * Request body naming one inbox message to delete. It has setters only, so Gson reads its fields
 * under the annotated JSON keys. The int fields stay 0 and the strings stay null if their setters
 * are never called.
 */
package com.landevan.locpush.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteInboxMessage {
    @SerializedName("application_id")
    @Expose
    private int mApplicationId;
    @SerializedName("association_value")
    @Expose
    private String mAssociateId;
    @SerializedName("campaign_id")
    @Expose
    private int mCampaignId;
    @SerializedName("message_id")
    @Expose
    private int mMessageId;
    @SerializedName("uuid")
    @Expose
    private String mUuid;

    public void setApplicationId(int i) {
        this.mApplicationId = i;
    }

    public void setAssociateId(String str) {
        this.mAssociateId = str;
    }

    public void setCampaignId(int i) {
        this.mCampaignId = i;
    }

    public void setMessageId(int i) {
        this.mMessageId = i;
    }

    public void setUuid(String str) {
        this.mUuid = str;
    }
}
