/*
 * Models one inbox message and converts it between three forms: column values passed to the first
 * constructor, a server JSON object, and an Android Parcel. Each of these paths stores expiry and
 * creation times in milliseconds, scaling second-based inputs by 1000. writeToParcel and the
 * private Parcel constructor must keep the same field order, because a Parcel is read back by
 * position. Read status is the only field changed after construction, through the package-private
 * setter.
 */
package com.pribelix.android.sdk.inbox;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A rich message held in the inbox.
 */
public class InboxMessage implements Parcelable {
    /**
     * Rebuilds messages from a Parcel through the private constructor, so the fields come back in
     * the order writeToParcel wrote them.
     */
    public static final Creator<InboxMessage> CREATOR = new Creator<InboxMessage>() {
        @Override
        public InboxMessage createFromParcel(Parcel in) {
            return new InboxMessage(in);
        }

        @Override
        public InboxMessage[] newArray(int size) {
            return new InboxMessage[size];
        }
    };

    /**
     * Shared with the inbox sync code, which reads the remote id from raw server JSON before any
     * InboxMessage is built.
     */
    static final String INBOX_JSON_MESSAGE_ID_KEY = "id";

    /**
     * Times are held in milliseconds; messageId is the server's id, separate from localDbId.
     */
    private long expiry, createdAt, messageId;
    private String subjectLine, ctaButtonText, ctaButtonUrl, contentHtml;
    private String cardImageUrl, cardBackgroundColour, cardForegroundColour, phash;
    private boolean readStatus;
    /**
     * Row id in the local database; the JSON constructor sets it to -1 because that message has
     * not been stored yet.
     */
    private final int localDbId;

    private JSONObject metadata;

    public InboxMessage(int localDbId, String subjectLine, String contentHtml, String ctaButtonText, String ctaButtonUrl,
                        String cardImageUrl, String cardBackgroundColour, String cardForegroundColour, long messageId,
                        String phash, int readStatus, int expirySeconds, int createdAtSeconds, JSONObject metadata) {
        this.localDbId = localDbId;
        this.subjectLine = subjectLine;
        this.contentHtml = contentHtml;
        this.ctaButtonText = ctaButtonText;
        this.ctaButtonUrl = ctaButtonUrl;
        this.cardImageUrl = cardImageUrl;
        this.cardBackgroundColour = cardBackgroundColour;
        this.cardForegroundColour = cardForegroundColour;
        this.messageId = messageId;
        this.phash = phash;
        // Any nonzero column value counts as read, so 2 gives true just as 1 does.
        this.readStatus = readStatus != 0;
        // The long 1000L widens the product, so 3,000,000 seconds becomes 3,000,000,000 ms instead
        // of overflowing int arithmetic.
        this.expiry = expirySeconds * 1000L;
        this.createdAt = createdAtSeconds * 1000L;
        this.metadata = metadata;
    }

    private InboxMessage(Parcel in) {
        localDbId = in.readInt();
        subjectLine = in.readString();
        ctaButtonText = in.readString();
        ctaButtonUrl = in.readString();
        contentHtml = in.readString();

        // readStatus was written with writeValue as a Boolean; a null value falls back to unread.
        Object read = in.readValue(getClass().getClassLoader());
        this.readStatus = read != null ? (Boolean) read : false;

        cardImageUrl = in.readString();
        cardBackgroundColour = in.readString();
        cardForegroundColour = in.readString();
        phash = in.readString();

        expiry = in.readLong();
        createdAt = in.readLong();
        messageId = in.readLong();

        // Metadata travels as its JSON text; if that text fails to parse, the field stays null.
        String metadataString = in.readString();
        try {
            metadata = metadataString != null ? new JSONObject(metadataString) : null;
        } catch (JSONException ignored) {

        }
    }

    public InboxMessage(JSONObject json) throws JSONException {
        localDbId = -1;
        subjectLine = json.getString("sline");
        contentHtml = Uri.decode(json.getString("content"));
        ctaButtonText = json.getString("blbl");
        ctaButtonUrl = json.getString("burl");
        // Missing card and colour keys fall back to an empty image URL, a white background and a
        // black foreground, while the other keys are required and make getString or getLong throw
        // JSONException when absent.
        cardImageUrl = json.has("card_url") ? json.getString("card_url") : "";
        cardBackgroundColour = json.has("bg_color") ? getSafeColour(json, "bg_color") : "#FFFFFF";
        cardForegroundColour = json.has("fg_color") ? getSafeColour(json, "fg_color") : "#000000";
        messageId = json.getLong(INBOX_JSON_MESSAGE_ID_KEY);
        phash = json.getString("phash");
        // A missing read key means unread.
        readStatus = json.has("read") && json.getInt("read") != 0;
        expiry = json.getLong("end") * 1000L;
        createdAt = json.getLong("created") * 1000L;
        // optJSONObject yields null when meta_data is absent or not an object.
        metadata = json.optJSONObject("meta_data");
    }

    /**
     * Prefixes "#" unless the value already starts with it: "FF0000" becomes "#FF0000", "#FF0000"
     * is kept, and "AB#12" becomes "#AB#12" because indexOf returns 2, not 0.
     */
    private String getSafeColour(JSONObject json, String key) throws JSONException {
        String colour = json.getString(key);

        if (colour.indexOf("#") != 0) {
            return "#" + colour;
        }

        return colour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardBackgroundColour() {
        return cardBackgroundColour;
    }

    public String getCardForegroundColour() {
        return cardForegroundColour;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getCtaButtonText() {
        return ctaButtonText;
    }

    public String getCtaButtonUrl() {
        return ctaButtonUrl;
    }

    public long getExpiry() {
        return expiry;
    }

    public int getLocalDbId() {
        return localDbId;
    }

    public long getMessageId() {
        return messageId;
    }

    public JSONObject getMetadata() {
        return metadata;
    }

    public String getPhash() {
        return phash;
    }

    public String getSubjectLine() {
        return subjectLine;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    /**
     * Package-private, so the flag is changed from inside the package, as InboxUtility.openMessage
     * does after the database row is updated.
     */
    void setIsReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(localDbId);
        dest.writeString(subjectLine);
        dest.writeString(ctaButtonText);
        dest.writeString(ctaButtonUrl);
        dest.writeString(contentHtml);
        // writeValue tags the type, so the Parcel constructor must read this slot back with
        // readValue.
        dest.writeValue(readStatus);
        dest.writeString(cardImageUrl);
        dest.writeString(cardBackgroundColour);
        dest.writeString(cardForegroundColour);
        dest.writeString(phash);

        dest.writeLong(expiry);
        dest.writeLong(createdAt);
        dest.writeLong(messageId);

        // Null metadata is written as a null string, which the Parcel constructor maps back to
        // null.
        dest.writeString(metadata != null ? metadata.toString() : null);
    }
}
