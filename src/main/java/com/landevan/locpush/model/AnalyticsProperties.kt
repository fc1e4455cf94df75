package com.landevan.locpush.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class through its no-arg constructor, so flags absent from the JSON keep their
 * true defaults.
 */
internal class AnalyticsProperties {
    /**
     * Controls whether distinct log screen events are sent to Locpush.
     */
    @SerializedName("log_screens")
    internal var allowScreenAnalytics = true

    /**
     * Controls whether log action events are sent to Locpush.
     */
    @SerializedName("log_actions")
    internal var allowActionAnalytics = true

    /**
     * allow Tag Analytics
     *
     * Determines whether to allow tag analytics
     */
    @SerializedName("log_tags")
    internal var allowTagAnalytics = true

    /**
     * Control interaction analytics allowance
     */
    @SerializedName("enable_campaign_analytics")
    private var messageAnalytics: MessageAnalyticsProperties? = null

    fun allowMessageReceivedAnalytics() = messageAnalytics?.allowMessageReceivedAnalytics ?: false

    fun allowMessageDismissedAnalytics() = messageAnalytics?.allowMessageDismissedAnalytics ?: false

    fun allowMessageReadAnalytics() = messageAnalytics?.allowMessageReadAnalytics ?: false

    fun allowLogInboxReadAnalytics() = messageAnalytics?.allowLogInboxReadAnalytics ?: false

    fun allowCloseRichPageAnalytics() = messageAnalytics?.allowCloseRichPageAnalytics ?: false

    /**
     * Flags inside a present "enable_campaign_analytics" object default to true when their key is
     * missing.
     */
    class MessageAnalyticsProperties {
        /**
         * Controls whether distinct message dismissed event are sent to Locpush.
         */
        @SerializedName("log_message_dismissed")
        var allowMessageDismissedAnalytics = true

        /**
         * Controls whether distinct message read event are sent to Locpush.
         */
        @SerializedName("log_message_read")
        var allowMessageReadAnalytics = true

        /**
         * Controls whether distinct message received event are sent to Locpush.
         */
        @SerializedName("log_message_received")
        var allowMessageReceivedAnalytics = true

        @SerializedName("log_close_rich_page")
        var allowCloseRichPageAnalytics = true

        @SerializedName("log_inbox_read")
        var allowLogInboxReadAnalytics = true
    }
}
