/*
 * Generic envelope for server replies that holds data of type T with a numeric code, a
 * description, a success flag and an optional fail_reason read into reason. The companion holds
 * HTTP status values and the JWT failure codes.
 */
package com.landevan.locpush.model.response

import com.google.gson.annotations.SerializedName

data class LocpushResponse<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("code")
    val code: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("fail_reason")
    val reason: Int?
) {
    companion object {
        const val UNAUTHORIZED = 401
        const val FORBIDDEN = 403

        // JWT failure codes
        const val JWT_MALFORMED = 0
        const val JWT_EXPIRED = 1
        const val JWT_INVALID = 2
    }
}
