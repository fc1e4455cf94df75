/*
 * Request body for user prize calls, with every field defaulting to null so callers set only the
 * ones they need.
 */
package gr.dorberen.data.model.remote.response.loyalty.request

import com.google.gson.annotations.SerializedName

data class UserPrizeRequest(
    val loyalty_token: String? = null,
    val open_app: String? = null,
    val prize_id: String? = null,
    val barcode: String? = null,
    val game: String? = null,
    val history: String? = null,
    val participations: String? = null,
    @SerializedName("discard")
    val discardPrizeId: String? = null
)
