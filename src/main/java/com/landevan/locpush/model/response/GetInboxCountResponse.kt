/*
 * Holds the inbox counters from the server. unread is recomputed on each access: for example,
 * total 10 and read 3 give 7.
 */
package com.landevan.locpush.model.response

import com.google.gson.annotations.SerializedName

data class GetInboxCountResponse(
    @SerializedName("total")
    val total: Int,
    @SerializedName("read")
    val read: Int
) {
    val unread: Int get() = total - read
}
