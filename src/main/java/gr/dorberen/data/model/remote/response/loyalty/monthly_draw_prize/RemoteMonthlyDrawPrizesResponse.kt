/*
 * Gson wrapper for the monthly prize list, which is null when the key is missing.
 */
package gr.dorberen.data.model.remote.response.loyalty.monthly_draw_prize

import com.google.gson.annotations.SerializedName

data class RemoteMonthlyDrawPrizesResponse(
    @SerializedName("MonthlyPrizes")
    val items: List<RemoteMonthlyDrawPrize>?
)
