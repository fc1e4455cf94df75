/*
 * Reply to join, unsubscribe and subscription-update calls; the JSON token key fills loyaltyToken.
 */
package gr.dorberen.data.model.remote.response.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyJoinResponse(
    val code: String?,
    @SerializedName("token")
    val loyaltyToken: String?
)
