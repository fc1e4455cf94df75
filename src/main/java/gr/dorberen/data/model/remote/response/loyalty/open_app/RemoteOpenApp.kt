/*
 * Gson model of the loyalty data returned when the app opens: active prize count, a prize, wheel
 * contents and subscription settings, with every field nullable.
 */
package gr.dorberen.data.model.remote.response.loyalty.open_app

import com.google.gson.annotations.SerializedName
import gr.dorberen.data.model.remote.response.loyalty.LoyaltySubscriptions
import gr.dorberen.data.model.remote.response.loyalty.WheelContent.WheelContent
import gr.dorberen.data.model.remote.response.loyalty.prize.RemotePrize

data class RemoteOpenApp(

    @SerializedName("active_prizes")
    val numberOfActivePrizes: Int?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("prize")
    val remotePrize: RemotePrize?,

    @SerializedName("code")
    val code: Int?,

    @SerializedName("wheel_content")
    val wheelFillContent: List<WheelContent>?,

    @SerializedName("loyalty_comms")
    val loyaltyUsersSubscriptions: LoyaltySubscriptions?,

    val migrated: Int?
)
