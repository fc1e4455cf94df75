/*
 * Reply to both OTP calls, carrying a status code, a description and the tmp_token value.
 */
package gr.dorberen.data.model.remote.response.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyOtpResponse (
    val code: String?,
    @SerializedName("tmp_token")
    val tmpToken: String?,
    val description: String?
)
