/*
 * Gson model of one monthly draw prize, where a missing JSON field leaves its nullable property
 * null.
 */
package gr.dorberen.data.model.remote.response.loyalty.monthly_draw_prize

import com.google.gson.annotations.SerializedName

data class RemoteMonthlyDrawPrize(

    @SerializedName("monthly_prize_id")
    val id: String?,
    @SerializedName("monthly_prize_label")
    val label: String?,
    @SerializedName("monthly_prize_date")
    val date: String?,
)
