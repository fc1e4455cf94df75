/*
 * Represents one inbox entry parsed by Gson. Every field is read-only except the read flag.
 * Equality compares the campaign id and the message id, while the hash uses only the campaign id.
 * Equal messages therefore always share a hash, as the equals/hashCode contract requires. getData
 * flattens selected fields into an ordered map of strings.
 */
package com.landevan.locpush.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class InboxMessage {

    /**
     * Boxed, so it is null when is_read is absent. setRead stores 1 or 0.
     */
    @SerializedName("is_read")
    @Expose
    private Integer mRead;
    @SerializedName("id")
    @Expose
    private int mId;
    @SerializedName("campaign_id")
    @Expose
    private int mCampaignId;
    @SerializedName("action")
    @Expose
    private int mAction;
    @SerializedName("icon")
    @Expose
    private String mIconUrl;
    @SerializedName("android_image")
    @Expose
    private String mImageUrl;
    @SerializedName("title")
    @Expose
    private String mTitle;
    @SerializedName("description")
    @Expose
    private String mDescription;
    @SerializedName("action_data")
    @Expose
    private String mActionData;
    /**
     * Null when the metadata key is absent.
     */
    @SerializedName("metadata")
    @Expose
    private Map<String, String> mCustomData;
    @SerializedName("rich_page_url")
    @Expose
    private String mRichPageUrl;
    @SerializedName("timestamp")
    @Expose
    private long mDateCreated;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InboxMessage that = (InboxMessage) o;
        // All other fields are ignored, so a copy with a different title or read flag still
        // matches, for example in a set or in list.contains.
        return mCampaignId == that.mCampaignId &&
                mId == that.mId;
    }

    public int getCampaignId() {
        return mCampaignId;
    }

    public Map<String, String> getCustomData() {
        return mCustomData;
    }

    public HashMap<String, String> getData() {
        // A LinkedHashMap is returned under the HashMap type so iteration keeps insertion order:
        // id, action_type, campaign_id, message and so on.
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("id", String.valueOf(mId));
        hashMap.put("action_type", String.valueOf(mAction));
        hashMap.put("campaign_id", String.valueOf(mCampaignId));
        // A fixed marker that does not come from any field.
        hashMap.put("message", "1");
        // action_data and android_image are stored as they are and can be null, whereas
        // rich_page_url goes through String.valueOf and becomes the text "null" when missing.
        hashMap.put("action_data", mActionData);
        hashMap.put("rich_page_url", String.valueOf(mRichPageUrl));
        hashMap.put("android_image", mImageUrl);
        hashMap.put("timestamp", String.valueOf(mDateCreated));

        return hashMap;
    }

    public long getDateCreated() {
        return mDateCreated;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public int getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int hashCode() {
        // Hashing only the campaign id puts every message of one campaign in the same bucket.
        return Objects.hash(mCampaignId);
    }

    public boolean isRead() {
        // Unboxes mRead, so it throws NullPointerException when is_read was absent and setRead was
        // never called; any value other than 1 reads as false.
        return mRead == 1;
    }

    public void setRead(boolean isRead) {
        mRead = isRead ? 1 : 0;
    }
}
