/*
 * Describes one inbox message that is nested as the message field of AddToInbox; Gson writes each
 * exposed field under its snake_case key.
 */
package com.landevan.locpush.model.add_inbox_message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    /**
     * Boxed fields stay null until set, and Gson by default omits null fields from its JSON
     * output, so unset values never appear.
     */
    @SerializedName("action")
    @Expose
    private Integer mAction;
    @SerializedName("action_data")
    @Expose
    private String mActionData;
    @SerializedName("campaign_id")
    @Expose
    private Integer mCampaignId;
    @SerializedName("description")
    @Expose
    private String mDescription;
    @SerializedName("id")
    @Expose
    private Integer mId;
    @SerializedName("title")
    @Expose
    private String mTitle;

    public void setAction(Integer action) {
        this.mAction = action;
    }

    public void setActionData(String actionData) {
        this.mActionData = actionData;
    }

    /**
     * Takes a primitive that is autoboxed, so once this is called the field can no longer be null.
     */
    public void setCampaignId(int campaignId) {
        this.mCampaignId = campaignId;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }
}
