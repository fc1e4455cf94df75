/*
 * Request body for unsubscribing; the loyalty_status JSON key maps to loyaltyStatus.
 */
package gr.dorberen.data.model.remote.response.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyUnsubscribe(
    @SerializedName("loyalty_status")
    val loyaltyStatus: String? = null,
    val token: String? = null
)
