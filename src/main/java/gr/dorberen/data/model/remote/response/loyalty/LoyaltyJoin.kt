/*
 * Request body for loyalty join and subscription updates; subscriptions has no default, so every
 * caller must supply it, while the other fields default to null.
 */
package gr.dorberen.data.model.remote.response.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyJoin (
    val uuid: String? = null,
    @SerializedName("tmp_token")
    val tmpToken: String? = null,
    val join: Int? = null,
    val token: String? = null,
    @SerializedName("loyalty")
    val subscriptions: LoyaltySubscriptions,
    val email: String? = null,
    @SerializedName("msisdn")
    val mobilePhone: String? = null
)
