/*
 * Holds a parsed inbox response in which Gson fills six read and unread counters and the list of
 * messages from JSON. Callers only read it, through getters. Nothing here checks that the counters
 * agree with the list.
 */
package com.landevan.locpush.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetInboxResponse {

    /**
     * A counter whose key is missing from the JSON keeps its default of 0.
     */
    @SerializedName("read")
    @Expose
    private int read;
    @SerializedName("summary")
    @Expose
    private int summary;
    @SerializedName("total_read")
    @Expose
    private int totalRead;
    @SerializedName("total_summary")
    @Expose
    private int totalSummary;
    @SerializedName("total_unread")
    @Expose
    private int totalUnread;
    @SerializedName("unread")
    @Expose
    private int unread;
    /**
     * Stays null, not empty, when the JSON has no inbox key.
     */
    @SerializedName("inbox")
    @Expose
    private List<InboxMessage> inboxList;

    public List<InboxMessage> getInboxList() {
        return inboxList;
    }

    public int getRead() {
        return read;
    }

    public int getSummary() {
        return summary;
    }

    public int getTotalRead() {
        return totalRead;
    }

    public int getTotalSummary() {
        return totalSummary;
    }

    public int getTotalUnread() {
        return totalUnread;
    }

    public int getUnread() {
        return unread;
    }
}
