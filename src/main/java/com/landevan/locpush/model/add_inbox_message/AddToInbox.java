/*
 * Holds data that is only written through setters and read back through Gson, which maps each
 * exposed field to its snake_case JSON key.
 */
package com.landevan.locpush.model.add_inbox_message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddToInbox {

    /**
     * A primitive int, so it serializes as 0 when never set rather than being left out.
     */
    @SerializedName("application_id")
    @Expose
    private int mApplicationId;
    @SerializedName("message")
    @Expose
    private Message mMessage;
    @SerializedName("uuid")
    @Expose
    private String mUuid;

    public void setApplicationId(int applicationId) {
        mApplicationId = applicationId;
    }

    public void setMessage(Message message) {
        mMessage = message;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }
}
