/*
 * Gson model for a scan response: the won prize, the wheel's fill entries and a numeric code, all
 * nullable when the JSON omits them.
 */
package gr.dorberen.data.model.remote.response.scan.WheelPrizeFromScan

import com.google.gson.annotations.SerializedName

import gr.dorberen.data.model.remote.response.loyalty.WheelContent.WheelContent
import gr.dorberen.data.model.remote.response.loyalty.prize.RemotePrize

data class WheelPrizeFromScan(
    @SerializedName("prize")
    val wonPrize: RemotePrize?,

    @SerializedName("wheel_content")
    val wheelFillContent: List<WheelContent>?,

    @SerializedName("code")
    val code: Int?
)
