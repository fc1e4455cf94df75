/*
 * Request body shared by OTP sending and validation; the msisdn, send_otp and tmp_token JSON keys
 * map onto differently named properties, all defaulting to null.
 */
package gr.dorberen.data.model.remote.response.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyOtp (
    @SerializedName("msisdn")
    val phoneNumber: String? = null,
    val email: String? = null,
    val otp: String? = null,
    @SerializedName("send_otp")
    val sendOtp: Int? = null,
    @SerializedName("tmp_token")
    val tmpToken: String? = null,
    val edit: Int? = null,
    val token: String? = null
)
