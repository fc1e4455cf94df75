/*
 * Application settings read from JSON: the secret, the id, the base URL and an optional block of
 * analytics switches. Each allow method reads through the nullable analytics block and returns
 * false when that block, or its nested message block, is missing. So a response without
 * enable_analytics turns off every kind of analytics.
 */
package com.landevan.locpush.model

import com.google.gson.annotations.SerializedName

internal class LocpushProperties constructor(
    @SerializedName("application_secret")
    val applicationSecret: String,
    @SerializedName("application_id")
    val applicationId: Int,
    @SerializedName("base_url")
    val baseUrl: String
) {
    /**
     * Control log allowance by API response data
     */
    @SerializedName("enable_analytics")
    var allowSpecificAnalytics: AnalyticsProperties? = null
        /**
         * The setter is private, so outside code cannot replace the analytics block; Gson fills it
         * by reflection.
         */
        private set

    fun allowActionAnalytics() = allowSpecificAnalytics?.allowActionAnalytics ?: false

    fun allowScreenAnalytics() = allowSpecificAnalytics?.allowScreenAnalytics ?: false

    fun allowMessageReceivedAnalytics() = allowSpecificAnalytics?.allowMessageReceivedAnalytics() ?: false

    fun allowMessageDismissedAnalytics() = allowSpecificAnalytics?.allowMessageDismissedAnalytics() ?: false

    fun allowMessageReadAnalytics() = allowSpecificAnalytics?.allowMessageReadAnalytics() ?: false

    fun allowTagAnalytics() = allowSpecificAnalytics?.allowTagAnalytics ?: false

    fun allowCloseRichPageAnalytics() = allowSpecificAnalytics?.allowCloseRichPageAnalytics() ?: false

    fun allowLogInboxReadAnalytics() = allowSpecificAnalytics?.allowLogInboxReadAnalytics() ?: false

    /**
     * Returns true whenever the block exists, even if every switch inside it is false.
     */
    fun allowAnalytics() = allowSpecificAnalytics != null
}
