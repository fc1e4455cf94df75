/*
 * Gson model of the prize history response, where the history key fills prizes. Every field is
 * nullable, and toHistoryPrize supplies the defaults.
 */
package gr.dorberen.data.model.remote.response.loyalty.history_prize

import com.google.gson.annotations.SerializedName

import gr.dorberen.data.model.remote.response.loyalty.prize.RemotePrize

data class RemoteHistoryPrize(
        @SerializedName("history")
        val prizes: List<RemotePrize>?,
        @SerializedName("last_updated_date")
        val lastUpdatedDate: Long?,
        @SerializedName("active_prizes")
        val activePrizes: Int?,
        @SerializedName("code")
        val code: Int?
)
